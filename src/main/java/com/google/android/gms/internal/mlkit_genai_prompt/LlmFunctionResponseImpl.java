package com.google.android.gms.internal.mlkit_genai_prompt;

/**
 * Immutable value with a required name and response and an optional id. LlmFunctionResponseBuilderImpl builds it only after
 * checking that name and response are non-null.
 */
final class LlmFunctionResponseImpl extends LlmFunctionResponse {
    private final String name;
    private final String id;
    private final ImmutableMap response;

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares against any LlmFunctionResponse through its accessors. The id matches when both sides are null
        // or both are equal.
        if (o instanceof LlmFunctionResponse) {
            LlmFunctionResponse other = (LlmFunctionResponse) o;
            if (this.name.equals(other.getName())) {
                String id = this.id;
                if (id != null ? id.equals(other.getId()) : other.getId() == null) {
                    if (this.response.equals(other.getResponse())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int h = this.name.hashCode() ^ 1000003;
        String id = this.id;
        // Folds in name, then id (0 when null), then response, each with an XOR and a multiply by
        // 1000003.
        return ((h * 1000003) ^ (id == null ? 0 : id.hashCode())) * 1000003 ^ this.response.hashCode();
    }

    @Override
    public final String toString() {
        String responseText = this.response.toString();
        String id = this.id;
        // name.length() is called directly, so name must be non-null here. The capacity is only a
        // hint.
        StringBuilder sb = new StringBuilder(this.name.length() + 27 + String.valueOf(id).length() + 11 + responseText.length());
        sb.append("FunctionResponse{name=");
        sb.append(this.name);
        sb.append(", id=");
        sb.append(id);
        sb.append(", response=");
        sb.append(responseText);
        sb.append("}");
        return sb.toString();
    }

    LlmFunctionResponseImpl(String name, String id, ImmutableMap response, byte[] unused) {
        this.name = name;
        this.id = id;
        this.response = response;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final String getId() {
        return this.id;
    }

    @Override
    public final ImmutableMap getResponse() {
        return this.response;
    }
}
