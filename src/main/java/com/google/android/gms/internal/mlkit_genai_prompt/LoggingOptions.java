/*
 * Read-only logging settings: the library name, the Firelog switch and its event type.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

public abstract class LoggingOptions {
  public abstract boolean isEnableFirelog();

  public abstract int getFirelogEventType();

  public abstract String getLibraryName();

  public static LoggingOptionsBuilder create(String moduleName) {
    // The builder comes back with all three required properties set, so build succeeds without
    // further calls.
    LoggingOptionsBuilderImpl builder = new LoggingOptionsBuilderImpl();
    builder.setLibraryName("genai-prompt");
    builder.setEnableFirelog(true);
    builder.setFirelogEventType(1);
    return builder;
  }
}
