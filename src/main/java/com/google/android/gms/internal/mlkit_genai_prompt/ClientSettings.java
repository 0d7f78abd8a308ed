/*
 * Holds an input and an output length. The Builder collects them, and any length that was never
 * set is 0 when build runs.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

/** Input and output lengths of a prompt, as logged. */
public final class ClientSettings {
  final int inputLength;
  final int outputLength;

  ClientSettings(int inputLength, int outputLength) {
    this.inputLength = inputLength;
    this.outputLength = outputLength;
  }

  /** Builder of ClientSettings. */
  public static final class Builder {
    private int inputLength;
    private int outputLength;

    public Builder setInputLength(int value) {
      inputLength = value;
      return this;
    }

    public Builder setOutputLength(int value) {
      outputLength = value;
      return this;
    }

    /**
     * build may be called more than once; each call makes a new ClientSettings from the builder's
     * current values.
     */
    public ClientSettings build() {
      return new ClientSettings(inputLength, outputLength);
    }
  }
}
