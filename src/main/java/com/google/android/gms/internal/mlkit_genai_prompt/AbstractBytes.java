package com.google.android.gms.internal.mlkit_genai_prompt;

/** zzazv under the name ByteStringWrapper uses. */
public abstract class AbstractBytes extends zzazv {
  protected AbstractBytes(zzbaa defaultInstance) {
    super(defaultInstance);
  }
}
