/*
 * Lists the outcomes of a function-calling attempt. Each outcome carries a fixed wire number from
 * 0 to 9, and fromCode maps a number back to its constant.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

public enum FunctionCallingStatus implements ProtoEnum {
    FUNCTION_CALLING_STATUS_UNSPECIFIED(0),
    FUNCTION_CALLING_STATUS_VALID_CALL_GENERATED(1),
    FUNCTION_CALLING_STATUS_UNCLOSED_TOKEN(2),
    FUNCTION_CALLING_STATUS_MALFORMED_JSON(3),
    FUNCTION_CALLING_STATUS_INVALID_FUNCTION_NAME(4),
    FUNCTION_CALLING_STATUS_INVALID_PARAMETER_NAME(5),
    FUNCTION_CALLING_STATUS_ARGUMENT_TYPE_MISMATCH(6),
    FUNCTION_CALLING_STATUS_MISSING_REQUIRED_PARAMETER(7),
    FUNCTION_CALLING_STATUS_NO_CALL_GENERATED(8),
    FUNCTION_CALLING_STATUS_TOOL_RESPONSE_CONSUMED(9);

    private final int number;

    private FunctionCallingStatus(int number) {
        this.number = number;
    }

    /** Returns the status with the given number, or the unspecified status if none matches. */
    public static FunctionCallingStatus fromCode(int code) {
        FunctionCallingStatus[] values = values();
        // The loop bound of 10 equals the number of constants, so a constant added later is found
        // only if this bound is raised.
        for (int i = 0; i < 10; i++) {
            FunctionCallingStatus functionCallingStatus = values[i];
            // For example, fromCode(3) matches the fourth entry and returns MALFORMED_JSON, while
            // fromCode(10) or fromCode(-1) matches nothing.
            if (functionCallingStatus.getNumber() == code) {
                return functionCallingStatus;
            }
        }
        return FUNCTION_CALLING_STATUS_UNSPECIFIED;
    }

    @Override
    public final int getNumber() {
        return this.number;
    }
}
