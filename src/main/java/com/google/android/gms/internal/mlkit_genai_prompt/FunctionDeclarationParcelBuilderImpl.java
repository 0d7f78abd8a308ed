package com.google.android.gms.internal.mlkit_genai_prompt;

/**
 * Builder for FunctionDeclarationParcel; only name is required, and the other string and both SchemaParcel values may stay
 * null.
 */
final class FunctionDeclarationParcelBuilderImpl extends FunctionDeclarationParcelBuilder {
    private String description;
    private String name;
    private SchemaParcel parameters;
    private SchemaParcel response;

    @Override
    public final FunctionDeclarationParcelBuilder setName(String name) {
        // A null name fails at once here, whereas an unset name fails only when build builds.
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.name = name;
        return this;
    }

    @Override
    public final FunctionDeclarationParcel build() {
        // Building before setName is called fails, because no default name exists.
        if (this.name == null) {
            throw new IllegalStateException("Missing required properties: name");
        }
        return new FunctionDeclarationParcel(this.name, this.description, this.parameters, this.response);
    }

    @Override
    public final FunctionDeclarationParcelBuilder setDescription(String description) {
        this.description = description;
        return this;
    }

    @Override
    public final FunctionDeclarationParcelBuilder setParameters(SchemaParcel parameters) {
        this.parameters = parameters;
        return this;
    }

    @Override
    public final FunctionDeclarationParcelBuilder setResponse(SchemaParcel response) {
        this.response = response;
        return this;
    }
}
