package com.google.android.gms.internal.mlkit_genai_common;

/**
 * Holds a present value; zza(obj) ignores its argument and always returns that value.
 */
final class zzc extends zzb {
    private final Object zza;

    @Override
    public final Object zza(Object obj) {
        return this.zza;
    }

    public final boolean equals(Object obj) {
        if (obj instanceof zzc) {
            // Two instances are equal only when their wrapped values are equal.
            return this.zza.equals(((zzc) obj).zza);
        }
        return false;
    }

    public final int hashCode() {
        return this.zza.hashCode() + 1502476572;
    }

    public final String toString() {
        String obj = this.zza.toString();
        // Capacity 13 covers "Optional.of(" (12 chars) plus the closing ')'.
        StringBuilder sb = new StringBuilder(obj.length() + 13);
        sb.append("Optional.of(");
        sb.append(obj);
        sb.append(')');
        return sb.toString();
    }

    zzc(Object obj) {
        this.zza = obj;
    }
}
