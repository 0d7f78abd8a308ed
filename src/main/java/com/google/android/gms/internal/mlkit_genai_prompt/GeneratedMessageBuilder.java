package com.google.android.gms.internal.mlkit_genai_prompt;

/** Base of the proto builders: the message is copied from the default before the first write. */
public abstract class GeneratedMessageBuilder {
  private final GeneratedMessageLite defaultInstance;
  protected GeneratedMessageLite instance;

  protected GeneratedMessageBuilder(GeneratedMessageLite defaultInstance) {
    this.defaultInstance = defaultInstance;
    this.instance = defaultInstance;
  }

  protected final void copyOnWrite() {
    if (instance == defaultInstance) {
      instance = (GeneratedMessageLite) defaultInstance.dynamicMethod(4, null, null);
    }
  }
}
