/*
 * Abstract builder for LoggingOptions; the library name is set only through the implementation's
 * own setter.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

public abstract class LoggingOptionsBuilder {
  public abstract LoggingOptionsBuilder setEnableFirelog(boolean enable);

  public abstract LoggingOptionsBuilder setFirelogEventType(int eventType);

  public abstract LoggingOptions build();
}
