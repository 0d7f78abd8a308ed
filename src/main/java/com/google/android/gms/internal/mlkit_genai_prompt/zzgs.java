package com.google.android.gms.internal.mlkit_genai_prompt;

final class zzgs extends zzgq {
    private final zzlx zza;
    private final boolean zzb;

    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof zzgq) {
            zzgq other = (zzgq) object;
            if (zza.equals(other.zza()) && zzb == other.zzb()) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        return ((zza.hashCode() ^ 1000003) * 1000003) ^ (true != zzb ? 1237 : 1231);
    }

    public final String toString() {
        String string = zza.toString();
        String valueOf = String.valueOf(zzb);
        StringBuilder sb = new StringBuilder(string.length() + 52 + valueOf.length() + 1);
        sb.append("ApiCallContext{startTime=");
        sb.append(string);
        sb.append(", isServiceOriginallyBound=");
        sb.append(valueOf);
        sb.append("}");
        return sb.toString();
    }

    zzgs(zzlx startTime, boolean serviceOriginallyBound) {
        zza = startTime;
        zzb = serviceOriginallyBound;
    }

    @Override
    public final zzlx zza() {
        return zza;
    }

    @Override
    public final boolean zzb() {
        return zzb;
    }
}
