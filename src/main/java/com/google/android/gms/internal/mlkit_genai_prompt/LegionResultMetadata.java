/*
 * Abstract value with one model version; builder() returns a LegionResultMetadataBuilderImpl,
 * whose build yields a LegionResultMetadataImpl.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

public abstract class LegionResultMetadata {
    LegionResultMetadata() {
    }

    public static LegionResultMetadataBuilder builder() {
        return new LegionResultMetadataBuilderImpl();
    }

    public abstract String getModelVersion();
}
