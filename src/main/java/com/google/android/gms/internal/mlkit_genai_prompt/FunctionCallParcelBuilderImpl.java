package com.google.android.gms.internal.mlkit_genai_prompt;

import android.os.Bundle;

/**
 * Builder for FunctionCallParcel; name is required, the Bundle and the other string may stay null.
 */
final class FunctionCallParcelBuilderImpl extends FunctionCallParcelBuilder {
    private String name;
    private Bundle arguments;
    private String id;

    @Override
    public final FunctionCallParcel build() {
        // Name is checked only at build time, so setName(null) is accepted until build runs.
        if (this.name == null) {
            throw new IllegalStateException("Missing required properties: name");
        }
        return new FunctionCallParcel(this.name, this.arguments, this.id);
    }

    @Override
    public final FunctionCallParcelBuilder setArguments(Bundle arguments) {
        this.arguments = arguments;
        return this;
    }

    @Override
    public final FunctionCallParcelBuilder setName(String name) {
        this.name = name;
        return this;
    }

    @Override
    public final FunctionCallParcelBuilder setId(String id) {
        this.id = id;
        return this;
    }
}
