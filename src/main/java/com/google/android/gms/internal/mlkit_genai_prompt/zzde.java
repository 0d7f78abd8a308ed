/*
 * Returns a fresh zzdf holding false, not the shared zzdf.zza.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

public final class zzde {
    public static final zzdf zza() {
        return new zzdf(false);
    }
}
