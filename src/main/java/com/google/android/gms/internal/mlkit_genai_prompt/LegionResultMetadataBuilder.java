/*
 * Abstract builder contract: setModelVersion returns the builder for chaining, and build produces
 * the LegionResultMetadata.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

public abstract class LegionResultMetadataBuilder {
    LegionResultMetadataBuilder() {
    }

    public abstract LegionResultMetadata build();

    public abstract LegionResultMetadataBuilder setModelVersion(String modelVersion);
}
