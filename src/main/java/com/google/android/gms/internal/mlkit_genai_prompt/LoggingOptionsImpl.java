/*
 * Immutable value holding the library name, the Firelog switch and the event type, equal to any
 * LoggingOptions with the same three values.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

final class LoggingOptionsImpl extends LoggingOptions {
  private final boolean enableFirelog;
  private final int firelogEventType;
  private final String libraryName;

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (other instanceof LoggingOptions) {
      LoggingOptions loggingOptions = (LoggingOptions) other;
      // The non-short-circuit & evaluates all three comparisons; libraryName is non-null when the
      // object comes from LoggingOptionsBuilderImpl.
      return this.libraryName.equals(loggingOptions.getLibraryName())
          & this.enableFirelog == loggingOptions.isEnableFirelog()
          & this.firelogEventType == loggingOptions.getFirelogEventType();
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Combines the fields with the multiplier 1000003; 1231 and 1237 are what Boolean.hashCode
    // gives for true and false, so equal options hash equally.
    return (((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ (true != this.enableFirelog ? 1237 : 1231)) * 1000003
        ^ this.firelogEventType;
  }

  @Override
  public final String toString() {
    String library = this.libraryName;
    boolean enable = this.enableFirelog;
    int eventType = this.firelogEventType;
    StringBuilder sb = new StringBuilder(String.valueOf(enable).length() + 79 + String.valueOf(eventType).length() + 1);
    // Example output: MLKitLoggingOptions{libraryName=genai-prompt, enableFirelog=true,
    // firelogEventType=1}.
    sb.append("MLKitLoggingOptions{libraryName=");
    sb.append(library);
    sb.append(", enableFirelog=");
    sb.append(enable);
    sb.append(", firelogEventType=");
    sb.append(eventType);
    sb.append('}');
    return sb.toString();
  }

  @Override
  public final String getLibraryName() {
    return this.libraryName;
  }

  @Override
  public final boolean isEnableFirelog() {
    return this.enableFirelog;
  }

  @Override
  public final int getFirelogEventType() {
    return this.firelogEventType;
  }

  LoggingOptionsImpl(String library, boolean enable, int eventType, byte[] unusedNull) {
    this.libraryName = library;
    this.enableFirelog = enable;
    this.firelogEventType = eventType;
  }
}
