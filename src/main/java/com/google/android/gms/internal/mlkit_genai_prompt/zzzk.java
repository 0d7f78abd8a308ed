/*
 * A stateless singleton: the private constructor leaves zza as the only instance.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

public final class zzzk {
    public static final zzzk zza = new zzzk();

    private zzzk() {
    }
}
