/*
 * Validates messages produced by a subclass's autoBuild, so the message's type and its payload
 * agree. Setters return the builder so they can be chained, and build is final, so every subclass
 * goes through the same checks.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import android.graphics.Bitmap;

/**
 * Builder for LlmMessageParcel. Subclasses supply the message through autoBuild, and build checks it before returning
 * it.
 */
public abstract class LlmMessageParcelBuilder {
    /**
     * The type from getType() selects which value must be non-null. Types outside 0 to 8 are rejected.
     */
    public final LlmMessageParcel build() {
        // The checks run on the built object rather than on builder state, so they apply the same
        // way whatever autoBuild does.
        LlmMessageParcel newMessage = autoBuild();
        switch (newMessage.getType()) {
            case 0:
                // getClass is used only as a null check: a missing payload throws
                // NullPointerException here. For example, type 0 with null text fails on this
                // line.
                newMessage.getText().getClass();
                break;
            case 1:
                newMessage.getImage().getClass();
                break;
            case 2:
                newMessage.getFileDescriptor().getClass();
                break;
            case 3:
                newMessage.getLabeledFileDescriptor().getClass();
                break;
            case 4:
                newMessage.getLabeledBytes().getClass();
                break;
            case 5:
                newMessage.getSecondFileDescriptor().getClass();
                break;
            case 6:
                newMessage.getFunctionCall().getClass();
                break;
            case 7:
                newMessage.getFunctionResponse().getClass();
                break;
            case 8:
                newMessage.getTools().getClass();
                // Role 2 is the only role accepted with tools. A type 8 message with role 0 throws
                // IllegalArgumentException whose message ends in "role: 0".
                if (newMessage.getRole() != 2) {
                    int role = newMessage.getRole();
                    int length = String.valueOf(role).length();
                    StringBuilder sb = new StringBuilder(length + 57);
                    sb.append("Tools can only be set for SYSTEM messages, but got role: ");
                    sb.append(role);
                    throw new IllegalArgumentException(sb.toString());
                }
                break;
            // Any type outside 0 to 8, including negative values, throws IllegalStateException,
            // which differs from the IllegalArgumentException thrown for a bad role.
            default:
                int type = newMessage.getType();
                int length = String.valueOf(type).length();
                StringBuilder sb = new StringBuilder(length + 14);
                sb.append("Unknown type: ");
                sb.append(type);
                throw new IllegalStateException(sb.toString());
        }
        return newMessage;
    }

    public abstract LlmMessageParcelBuilder setRole(int role);

    public abstract LlmMessageParcelBuilder setText(String text);

    public abstract LlmMessageParcelBuilder setImage(Bitmap bitmap);

    public abstract LlmMessageParcelBuilder setType(int type);

    /**
     * LlmMessageParcel.builder calls this with false before returning the builder, and it is
     * written as field 6.
     */
    public abstract LlmMessageParcelBuilder zze(boolean value);

    public abstract LlmMessageParcelBuilder setFunctionCall(FunctionCallParcel functionCall);

    public abstract LlmMessageParcelBuilder setFunctionResponse(FunctionResponseParcel functionResponse);

    public abstract LlmMessageParcelBuilder setTools(ToolsParcel tools);

    /**
     * Returns the unchecked message. build validates what this returns.
     */
    abstract LlmMessageParcel autoBuild();
}
