/*
 * A protobuf-lite message with no fields. The static block registers its single default instance.
 * dynamicMethod answers the runtime with a fresh message, a builder, or that shared default, and
 * returns null for any other request.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

/** Proto message whose builder is EmptyMessageBuilder. */
public final class EmptyMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
  static final EmptyMessage DEFAULT_INSTANCE = new EmptyMessage();

  static {
    GeneratedMessageLite.registerDefaultInstance(EmptyMessage.class, DEFAULT_INSTANCE);
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg0, Object arg1) {
    switch (method) {
      case 4:
        return new EmptyMessage();
      case 5:
        return new EmptyMessageBuilder(null);
      case 6:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }
}
