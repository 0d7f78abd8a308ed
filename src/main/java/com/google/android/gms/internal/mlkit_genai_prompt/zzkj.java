/*
 * Builder seeded with zzkk's default instance through the GeneratedMessageBuilder constructor.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

/** Builder of zzkk. */
public final class zzkj extends GeneratedMessageBuilder implements MessageLiteOrBuilder {
  zzkj(byte[] unused) {
    super(zzkk.DEFAULT_INSTANCE);
  }
}
