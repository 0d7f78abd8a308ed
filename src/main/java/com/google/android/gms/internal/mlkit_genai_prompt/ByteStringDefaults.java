package com.google.android.gms.internal.mlkit_genai_prompt;

/** Default message of ByteStringWrapper (the zzb message). */
final class ByteStringDefaults {
  static final zzbaa DEFAULT_INSTANCE = zzb.zze;
}
