/*
 * Collects the one required model version and builds a LegionResultMetadataImpl from it; the
 * builder can be reused, and a later setModelVersion replaces the earlier value.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

final class LegionResultMetadataBuilderImpl extends LegionResultMetadataBuilder {
    private String modelVersion;

    LegionResultMetadataBuilderImpl() {
    }

    @Override
    public final LegionResultMetadataBuilder setModelVersion(String modelVersion) {
        // Rejects null at once, so the null check in build trips only when setModelVersion was
        // never called.
        if (modelVersion == null) {
            throw new NullPointerException("Null modelVersion");
        }
        this.modelVersion = modelVersion;
        return this;
    }

    @Override
    public final LegionResultMetadata build() {
        String modelVersion = this.modelVersion;
        if (modelVersion != null) {
            return new LegionResultMetadataImpl(modelVersion, null);
        }
        throw new IllegalStateException("Missing required properties: modelVersion");
    }
}
