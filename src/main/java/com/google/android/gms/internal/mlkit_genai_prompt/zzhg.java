/*
 * Receives a result, a status code, or a status paired with a zzr.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

public interface zzhg {
    void zza(Object result);

    void zzb(int status);

    void zzc(int status, zzr error);
}
