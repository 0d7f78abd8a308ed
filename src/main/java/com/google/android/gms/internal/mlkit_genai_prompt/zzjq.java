package com.google.android.gms.internal.mlkit_genai_prompt;

/**
 * Immutable value with a required name and response and an optional id. zzjp builds it only after
 * checking that name and response are non-null.
 */
final class zzjq extends zzkb {
    private final String zza;
    private final String zzb;
    private final zzoi zzc;

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares against any zzkb through its accessors. The id matches when both sides are null
        // or both are equal.
        if (o instanceof zzkb) {
            zzkb other = (zzkb) o;
            if (this.zza.equals(other.zza())) {
                String id = this.zzb;
                if (id != null ? id.equals(other.zzb()) : other.zzb() == null) {
                    if (this.zzc.equals(other.zzc())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int h = this.zza.hashCode() ^ 1000003;
        String id = this.zzb;
        // Folds in name, then id (0 when null), then response, each with an XOR and a multiply by
        // 1000003.
        return ((h * 1000003) ^ (id == null ? 0 : id.hashCode())) * 1000003 ^ this.zzc.hashCode();
    }

    @Override
    public final String toString() {
        String responseText = this.zzc.toString();
        String id = this.zzb;
        // zza.length() is called directly, so name must be non-null here. The capacity is only a
        // hint.
        StringBuilder sb = new StringBuilder(this.zza.length() + 27 + String.valueOf(id).length() + 11 + responseText.length());
        sb.append("FunctionResponse{name=");
        sb.append(this.zza);
        sb.append(", id=");
        sb.append(id);
        sb.append(", response=");
        sb.append(responseText);
        sb.append("}");
        return sb.toString();
    }

    zzjq(String name, String id, zzoi response, byte[] unused) {
        this.zza = name;
        this.zzb = id;
        this.zzc = response;
    }

    @Override
    public final String zza() {
        return this.zza;
    }

    @Override
    public final String zzb() {
        return this.zzb;
    }

    @Override
    public final zzoi zzc() {
        return this.zzc;
    }
}
