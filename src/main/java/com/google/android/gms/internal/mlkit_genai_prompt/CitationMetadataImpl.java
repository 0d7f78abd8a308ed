/*
 * Value holder for a required list of citation sources; equality, hash and text form all depend on
 * that list alone.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

final class CitationMetadataImpl extends CitationMetadata {
    private final BaseImmutableList citationSources;

    CitationMetadataImpl(BaseImmutableList citationSources) {
        if (citationSources == null) {
            throw new NullPointerException("Null citationSources");
        }
        this.citationSources = citationSources;
    }

    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        // Compares by list contents against any CitationMetadata, not only this class, through its
        // accessor.
        return (object instanceof CitationMetadata) && this.citationSources.equals(((CitationMetadata) object).getCitationSources());
    }

    public final int hashCode() {
        // Mixing with 1000003 keeps the hash tied to the list alone, the same thing equals
        // compares.
        return this.citationSources.hashCode() ^ 1000003;
    }

    public final String toString() {
        String sources = this.citationSources.toString();
        // 34 is the length of the fixed text around the list (33 before it, 1 after), so the
        // builder starts at the final size.
        StringBuilder sb = new StringBuilder(sources.length() + 34);
        sb.append("CitationMetadata{citationSources=");
        sb.append(sources);
        sb.append("}");
        return sb.toString();
    }

    @Override
    public final BaseImmutableList getCitationSources() {
        return this.citationSources;
    }
}
