/*
 * Collects name, optional id and response for LlmFunctionResponseImpl. build checks that name and
 * response were set and names every missing one in a single exception.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import java.util.Map;

final class LlmFunctionResponseBuilderImpl extends LlmFunctionResponseBuilder {
    private String id;
    private ImmutableMap response;
    private String name;

    @Override
    public final LlmFunctionResponseBuilder setName(String name) {
        // A null name fails at once, not at build time.
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.name = name;
        return this;
    }

    @Override
    public final LlmFunctionResponseBuilder setResponse(Map response) {
        this.response = ImmutableMap.copyOf(response);
        return this;
    }

    @Override
    public final LlmFunctionResponse build() {
        ImmutableMap response;
        // Example: with neither set the message is "Missing required properties: name response";
        // with only response missing it ends in " response".
        if (this.name == null || (response = this.response) == null) {
            StringBuilder sb = new StringBuilder();
            if (this.name == null) {
                sb.append(" name");
            }
            if (this.response == null) {
                sb.append(" response");
            }
            throw new IllegalStateException("Missing required properties:".concat(String.valueOf(sb)));
        }
        // Passes the local read from the check above; the trailing null fills the unused array
        // parameter.
        return new LlmFunctionResponseImpl(this.name, this.id, response, null);
    }

    @Override
    public final LlmFunctionResponseBuilder setId(String id) {
        // Optional: a null or unset id is passed through to the built value.
        this.id = id;
        return this;
    }
}
