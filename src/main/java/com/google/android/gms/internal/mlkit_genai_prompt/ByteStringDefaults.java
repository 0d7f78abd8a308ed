package com.google.android.gms.internal.mlkit_genai_prompt;

/** Default message of ByteStringWrapper (the EmptyMessage message). */
final class ByteStringDefaults {
  static final GeneratedMessageLite DEFAULT_INSTANCE = EmptyMessage.DEFAULT_INSTANCE;
}
