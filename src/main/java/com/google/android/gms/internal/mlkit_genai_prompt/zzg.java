/*
 * Builder seeded with zzh's default instance through the GeneratedMessageBuilder constructor.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

/** Builder of zzh. */
public final class zzg extends GeneratedMessageBuilder implements MessageLiteOrBuilder {
  zzg(byte[] unused) {
    super(zzh.DEFAULT_INSTANCE);
  }
}
