/*
 * Holds a single static int, which is zero until something assigns it.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

final class zzzt {
  static int zzg;
}
