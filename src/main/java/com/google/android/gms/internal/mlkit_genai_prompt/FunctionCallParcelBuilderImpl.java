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
    public final FunctionCallParcelBuilder setArguments(Bundle bundle) {
        this.arguments = bundle;
        return this;
    }

    @Override
    public final FunctionCallParcelBuilder setName(String str) {
        this.name = str;
        return this;
    }

    @Override
    public final FunctionCallParcelBuilder setId(String str) {
        this.id = str;
        return this;
    }
}
