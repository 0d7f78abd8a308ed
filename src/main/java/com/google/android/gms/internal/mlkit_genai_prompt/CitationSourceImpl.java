package com.google.android.gms.internal.mlkit_genai_prompt;

final class CitationSourceImpl extends CitationSource {
    private final int startIndex;
    private final int endIndex;
    private final String uri;
    private final String license;

    CitationSourceImpl(int startIndex, int endIndex, String uri, String license) {
        this.startIndex = startIndex;
        this.endIndex = endIndex;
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
        if (object instanceof CitationSource) {
            CitationSource other = (CitationSource) object;
            if (this.startIndex == other.getStartIndex() && this.endIndex == other.getEndIndex() && this.uri.equals(other.getUri())) {
                String license = this.license;
                if (license == null ? other.getLicense() == null : license.equals(other.getLicense())) {
                    return true;
                }
            }
        }
        return false;
    }

    public final int hashCode() {
        int startIndex = this.startIndex;
        String uri = this.uri;
        int partial = (((startIndex ^ 1000003) * 1000003) ^ this.endIndex) * 1000003;
        int uriHash = uri.hashCode();
        String license = this.license;
        return ((partial ^ uriHash) * 1000003) ^ (license == null ? 0 : license.hashCode());
    }

    public final String toString() {
        int startIndex = this.startIndex;
        int endIndex = this.endIndex;
        String uri = this.uri;
        String license = this.license;
        StringBuilder sb = new StringBuilder(uri.length() + 57 + String.valueOf(license).length());
        sb.append("CitationSource{startIndex=");
        sb.append(startIndex);
        sb.append(", endIndex=");
        sb.append(endIndex);
        sb.append(", uri=");
        sb.append(uri);
        sb.append(", license=");
        sb.append(license);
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
