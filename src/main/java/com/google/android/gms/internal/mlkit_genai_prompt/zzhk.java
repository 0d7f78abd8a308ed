package com.google.android.gms.internal.mlkit_genai_prompt;

final class zzhk extends zzhm {
    private final String zza;

    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        return (object instanceof zzhm) && this.zza.equals(((zzhm) object).zza());
    }

    public final int hashCode() {
        return this.zza.hashCode() ^ 1000003;
    }

    public final String toString() {
        String modelVersion = this.zza;
        StringBuilder sb = new StringBuilder(modelVersion.length() + 35);
        sb.append("LegionResultMetadata{modelVersion=");
        sb.append(modelVersion);
        sb.append("}");
        return sb.toString();
    }

    zzhk(String modelVersion, byte[] ignored) {
        this.zza = modelVersion;
    }

    @Override
    public final String zza() {
        return this.zza;
    }
}
