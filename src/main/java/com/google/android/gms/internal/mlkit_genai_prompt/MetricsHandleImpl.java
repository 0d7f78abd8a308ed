/*
 * Immutable pair of a start Stopwatch and a bound flag, returned unchanged by the MetricsHandle
 * getters.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

final class MetricsHandleImpl extends MetricsHandle {
  private final Stopwatch start;
  /**
   * Reported by isServiceOriginallyBound exactly as given.
   */
  private final boolean bound;

  MetricsHandleImpl(Stopwatch start, boolean bound) {
    this.start = start;
    this.bound = bound;
  }

  @Override
  public boolean isServiceOriginallyBound() {
    return bound;
  }

  @Override
  public Stopwatch getStartTime() {
    return start;
  }
}
