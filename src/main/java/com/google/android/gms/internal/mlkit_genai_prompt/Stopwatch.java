package com.google.android.gms.internal.mlkit_genai_prompt;

import java.time.Duration;

/** zzlx under the name the client code uses. */
final class Stopwatch extends zzlx {
  Stopwatch(ClockFactory clock) {
    super(clock);
  }

  static Duration elapsed(Stopwatch start, Stopwatch stop) {
    return zzlx.zza(start, stop);
  }
}
