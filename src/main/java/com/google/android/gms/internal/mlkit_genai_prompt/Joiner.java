/*
 * A Joiner can only be made through on, because the constructor is private; the separator is
 * stored as passed, null included.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

/** Joiner holding its separator. */
public final class Joiner {
  final String separator;

  private Joiner(String separator) {
    this.separator = separator;
  }

  public static Joiner on(String separator) {
    return new Joiner(separator);
  }
}
