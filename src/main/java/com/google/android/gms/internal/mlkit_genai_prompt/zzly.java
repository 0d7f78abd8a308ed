/*
 * An abstract base whose subclasses each supply one int through the protected zza method.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

public abstract class zzly {
   protected abstract int zza();
}
