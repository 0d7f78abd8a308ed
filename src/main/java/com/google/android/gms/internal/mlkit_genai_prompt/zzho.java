package com.google.android.gms.internal.mlkit_genai_prompt;

final class zzho extends zzic {
    private final int zza;
    private final int zzb;
    private final String zzc;
    private final String zzd;

    zzho(int startIndex, int endIndex, String uri, String license) {
        this.zza = startIndex;
        this.zzb = endIndex;
        if (uri == null) {
            throw new NullPointerException("Null uri");
        }
        this.zzc = uri;
        this.zzd = license;
    }

    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof zzic) {
            zzic other = (zzic) object;
            if (this.zza == other.zza() && this.zzb == other.zzb() && this.zzc.equals(other.zzc())) {
                String license = this.zzd;
                if (license == null ? other.zzd() == null : license.equals(other.zzd())) {
                    return true;
                }
            }
        }
        return false;
    }

    public final int hashCode() {
        int startIndex = this.zza;
        String uri = this.zzc;
        int partial = (((startIndex ^ 1000003) * 1000003) ^ this.zzb) * 1000003;
        int uriHash = uri.hashCode();
        String license = this.zzd;
        return ((partial ^ uriHash) * 1000003) ^ (license == null ? 0 : license.hashCode());
    }

    public final String toString() {
        int startIndex = this.zza;
        int endIndex = this.zzb;
        String uri = this.zzc;
        String license = this.zzd;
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
    public final int zza() {
        return this.zza;
    }

    @Override
    public final int zzb() {
        return this.zzb;
    }

    @Override
    public final String zzc() {
        return this.zzc;
    }

    @Override
    public final String zzd() {
        return this.zzd;
    }
}
