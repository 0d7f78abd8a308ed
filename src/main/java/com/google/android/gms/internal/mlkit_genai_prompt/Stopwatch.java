package com.google.android.gms.internal.mlkit_genai_prompt;

import java.time.Duration;

/** TimeMark under the name the client code uses. */
final class Stopwatch extends TimeMark {
  Stopwatch(ClockFactory clock) {
    super(clock);
  }

  static Duration elapsed(Stopwatch start, Stopwatch stop) {
    return TimeMark.elapsedBetween(start, stop);
  }
}
