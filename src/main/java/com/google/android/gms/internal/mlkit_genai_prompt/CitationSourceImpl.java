/*
 * Immutable value for one citation source: start and end index, a required uri and an optional
 * license. Equality, hash and text form all cover the four fields, and each treats a null license
 * as a value of its own.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

final class CitationSourceImpl extends CitationSource {
    private final int startIndex;
    private final int endIndex;
    private final String uri;
    private final String license;

    CitationSourceImpl(int startIndex, int endIndex, String uri, String license) {
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        // Only uri is null-checked; license may be null, and the indices are not range-checked or
        // compared with each other.
        if (uri == null) {
            throw new NullPointerException("Null uri");
        }
        this.uri = uri;
        this.license = license;
    }

    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        // Goes through the CitationSource accessors, so another subclass with the same four values
        // counts as equal.
        if (object instanceof CitationSource) {
            CitationSource other = (CitationSource) object;
            if (this.startIndex == other.getStartIndex() && this.endIndex == other.getEndIndex() && this.uri.equals(other.getUri())) {
                if (this.license == null ? other.getLicense() == null : this.license.equals(other.getLicense())) {
                    return true;
                }
            }
        }
        return false;
    }

    public final int hashCode() {
        // Fields are folded in one at a time by XOR, then multiplied by 1000003. For example,
        // startIndex 0 and endIndex 5 give ((0 ^ 1000003) * 1000003 ^ 5) * 1000003 before the uri
        // hash is mixed in; int overflow just wraps.
        int partial = (((this.startIndex ^ 1000003) * 1000003) ^ this.endIndex) * 1000003;
        int uriHash = this.uri.hashCode();
        // A null license adds 0, so two sources that equals accepts with null licenses hash alike.
        return ((partial ^ uriHash) * 1000003) ^ (this.license == null ? 0 : this.license.hashCode());
    }

    public final String toString() {
        // String.valueOf turns a null license into the text null, so its length is counted without
        // a null check.
        StringBuilder sb = new StringBuilder(this.uri.length() + 57 + String.valueOf(this.license).length());
        sb.append("CitationSource{startIndex=");
        sb.append(this.startIndex);
        sb.append(", endIndex=");
        sb.append(this.endIndex);
        sb.append(", uri=");
        sb.append(this.uri);
        sb.append(", license=");
        sb.append(this.license);
        sb.append("}");
        return sb.toString();
    }

    @Override
    public final int getStartIndex() {
        return this.startIndex;
    }

    @Override
    public final int getEndIndex() {
        return this.endIndex;
    }

    @Override
    public final String getUri() {
        return this.uri;
    }

    @Override
    public final String getLicense() {
        return this.license;
    }
}
