/*
 * Collects the three LoggingOptions properties and builds a LoggingOptionsImpl, throwing
 * IllegalStateException when any of them is missing.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

final class LoggingOptionsBuilderImpl extends LoggingOptionsBuilder {
  private boolean enableFirelog;
  private int firelogEventType;
  /**
   * Bit 0x1 records a setEnableFirelog call and 0x2 a setFirelogEventType call, so false and 0
   * count as set; 3 means both.
   */
  private byte initBits;
  private String libraryName;

  @Override
  public final LoggingOptions build() {
    String library;
    // Missing properties are named in the message; for example, with only setFirelogEventType
    // called it throws "Missing required properties: libraryName enableFirelog".
    if (this.initBits != 3 || (library = this.libraryName) == null) {
      StringBuilder sb = new StringBuilder();
      String arg = " libraryName";
      sb.append(((this.libraryName == null) ? arg : ""));
      if ((this.initBits & 0x1) == 0) {
        arg = " enableFirelog";
      } else {
        arg = "";
      }
      sb.append(arg);
      if ((this.initBits & 0x2) == 0) {
        arg = " firelogEventType";
      } else {
        arg = "";
      }
      sb.append(arg);
      throw new IllegalStateException("Missing required properties:".concat(sb.toString()));
    }
    return new LoggingOptionsImpl(library, this.enableFirelog, this.firelogEventType, null);
  }

  public final LoggingOptionsBuilder setLibraryName(String library) {
    this.libraryName = library;
    return this;
  }

  @Override
  public final LoggingOptionsBuilder setEnableFirelog(boolean enableFirelog) {
    this.enableFirelog = enableFirelog;
    this.initBits = (byte) (this.initBits | 0x1);
    return this;
  }

  @Override
  public final LoggingOptionsBuilder setFirelogEventType(int eventType) {
    this.firelogEventType = eventType;
    this.initBits = (byte) (this.initBits | 0x2);
    return this;
  }
}
