/*
 * Immutable holder whose equals, hashCode and toString use only the model version, which build
 * only passes as non-null.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

final class LegionResultMetadataImpl extends LegionResultMetadata {
    private final String modelVersion;

    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        // Compares with any LegionResultMetadata through getModelVersion, not only with this
        // class.
        return (object instanceof LegionResultMetadata) && this.modelVersion.equals(((LegionResultMetadata) object).getModelVersion());
    }

    public final int hashCode() {
        // Example: version "a" has hash 97, and 97 ^ 1000003 gives 999970.
        return this.modelVersion.hashCode() ^ 1000003;
    }

    public final String toString() {
        String modelVersion = this.modelVersion;
        // 35 is the length of the fixed text, 34 characters before the version and one after, so
        // the capacity fits exactly.
        StringBuilder sb = new StringBuilder(modelVersion.length() + 35);
        sb.append("LegionResultMetadata{modelVersion=");
        sb.append(modelVersion);
        sb.append("}");
        return sb.toString();
    }

    /**
     * The second parameter is not read; build passes null.
     */
    LegionResultMetadataImpl(String modelVersion, byte[] ignored) {
        this.modelVersion = modelVersion;
    }

    @Override
    public final String getModelVersion() {
        return this.modelVersion;
    }
}
