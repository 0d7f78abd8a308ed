package com.google.android.gms.internal.mlkit_genai_prompt;

/** GeneratedMessageBuilder under the name ByteStringWrapper uses. */
public abstract class AbstractBytes extends GeneratedMessageBuilder {
  protected AbstractBytes(GeneratedMessageLite defaultInstance) {
    super(defaultInstance);
  }
}
