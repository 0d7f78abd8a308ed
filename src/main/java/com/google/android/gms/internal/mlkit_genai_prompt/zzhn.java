package com.google.android.gms.internal.mlkit_genai_prompt;

final class zzhn extends zzib {
    private final zzof zza;

    zzhn(zzof citationSources) {
        if (citationSources == null) {
            throw new NullPointerException("Null citationSources");
        }
        this.zza = citationSources;
    }

    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        return (object instanceof zzib) && this.zza.equals(((zzib) object).zza());
    }

    public final int hashCode() {
        return this.zza.hashCode() ^ 1000003;
    }

    public final String toString() {
        String obj = this.zza.toString();
        StringBuilder sb = new StringBuilder(obj.length() + 34);
        sb.append("CitationMetadata{citationSources=");
        sb.append(obj);
        sb.append("}");
        return sb.toString();
    }

    @Override
    public final zzof zza() {
        return this.zza;
    }
}
