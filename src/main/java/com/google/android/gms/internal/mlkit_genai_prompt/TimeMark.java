/*
 * Records a clock's nanoTime at construction and measures the Duration between two marks. Equality
 * compares the clock by identity and the recorded value.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import com.google.common.base.Preconditions;

import java.time.Duration;
import java.util.Objects;

import javax.annotation.Nullable;

public class TimeMark {
   private final NanoClock clock;
   private final long nanos;

   public TimeMark(NanoClock clock) {
      this.clock = clock;
      this.nanos = clock.nanoTime();
   }

   public static Duration elapsedBetween(TimeMark startTime, TimeMark stopTime) {
      // Marks from different clock instances are rejected with IllegalArgumentException.
      Preconditions.checkArgument(startTime.clock == stopTime.clock);
      // The result is negative if stopTime holds the lower reading; for example, 100 minus 250
      // gives -150 ns.
      long elapsedNanos = stopTime.nanos - startTime.nanos;
      return Duration.ofNanos(elapsedNanos);
   }

   @Override
   public final boolean equals(@Nullable Object other) {
      if (other instanceof TimeMark) {
         TimeMark otherMark = (TimeMark)other;
         if (this.clock == otherMark.clock && this.nanos == otherMark.nanos) {
            return true;
         }
      }
      return false;
   }

   @Override
   public final int hashCode() {
      // Uses the same two values as equals, so equal marks hash alike.
      return Objects.hash(new Object[]{this.clock, this.nanos});
   }
}
