/*
 * Supplies a ClockFactory that reads System.nanoTime on each call.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

final class Clocks {
  static ClockFactory systemClock() {
    return System::nanoTime;
  }
}
