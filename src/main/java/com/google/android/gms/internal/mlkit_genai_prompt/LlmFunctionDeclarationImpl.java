/*
 * Immutable function declaration made of a name, a description and two schemas, for parameters and
 * response. It has value equality, a matching hash and a readable toString. equals and hashCode
 * call methods on name directly, so name must be non-null, while the other three may each be null.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

final class LlmFunctionDeclarationImpl extends LlmFunctionDeclaration {
    private final String name;
    private final String description;
    private final LlmFunctionSchema parameters;
    private final LlmFunctionSchema responseSchema;

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matches any LlmFunctionDeclaration through its accessors, so another subclass holding the same four values
        // compares equal.
        if (o instanceof LlmFunctionDeclaration) {
            LlmFunctionDeclaration other = (LlmFunctionDeclaration) o;
            // A null name on the other side fails this test and gives false.
            if (this.name.equals(other.getName())) {
                String description = this.description;
                // Null-aware match: both null, or equal by equals; the two schema checks below
                // follow the same rule.
                if (description != null ? description.equals(other.getDescription()) : other.getDescription() == null) {
                    LlmFunctionSchema parameters = this.parameters;
                    if (parameters != null ? parameters.equals(other.getParameters()) : other.getParameters() == null) {
                        LlmFunctionSchema responseSchema = this.responseSchema;
                        if (responseSchema != null ? responseSchema.equals(other.getResponseSchema()) : other.getResponseSchema() == null) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Starts the chain: seed 1000003 xor name's hash, then for each later field multiply by
        // 1000003 and xor that field's hash, or 0 when null. With all three optional fields null
        // the result is (name.hashCode() ^ 1000003) times 1000003 cubed, wrapping on int overflow.
        // Because it uses the same fields as equals, equal values hash alike.
        int h = this.name.hashCode() ^ 1000003;
        String description = this.description;
        int h2 = 1000003 * ((h * 1000003) ^ (description == null ? 0 : description.hashCode()));
        LlmFunctionSchema parameters = this.parameters;
        int h3 = 1000003 * (h2 ^ (parameters == null ? 0 : parameters.hashCode()));
        LlmFunctionSchema responseSchema = this.responseSchema;
        return h3 ^ (responseSchema != null ? responseSchema.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // String.valueOf turns a null schema into "null", so the length sums below never fail on
        // null.
        String parametersText = String.valueOf(this.parameters);
        String responseSchemaText = String.valueOf(this.responseSchema);
        // Only a starting size; the 95 covers the fixed label text, and the builder grows if the
        // guess is short.
        StringBuilder sb = new StringBuilder(parametersText.length() + responseSchemaText.length() + String.valueOf(this.name).length() + String.valueOf(this.description).length() + 95);
        sb.append("FunctionDeclaration{name=");
        sb.append(this.name);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", parameters=");
        sb.append(parametersText);
        sb.append(", responseSchema=");
        sb.append(responseSchemaText);
        sb.append("}");
        return sb.toString();
    }

    /**
     * The trailing array is ignored, and nothing here rejects a null name, so callers must pass
     * one.
     */
    LlmFunctionDeclarationImpl(String name, String description, LlmFunctionSchema parameters, LlmFunctionSchema responseSchema, byte[] unused) {
        this.name = name;
        this.description = description;
        this.parameters = parameters;
        this.responseSchema = responseSchema;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final String getDescription() {
        return this.description;
    }

    @Override
    public final LlmFunctionSchema getParameters() {
        return this.parameters;
    }

    @Override
    public final LlmFunctionSchema getResponseSchema() {
        return this.responseSchema;
    }
}
