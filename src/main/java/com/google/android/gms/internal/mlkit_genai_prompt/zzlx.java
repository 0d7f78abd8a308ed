package com.google.android.gms.internal.mlkit_genai_prompt;

import java.time.Duration;
import java.util.Objects;

import javax.annotation.Nullable;

public class zzlx {
   private final zzmw zza;
   private final long zzb;

   public zzlx(zzmw clock) {
      this.zza = clock;
      this.zzb = clock.zza();
   }

   public static Duration zza(zzlx startTime, zzlx stopTime) {
      zzms.zza(startTime.zza == stopTime.zza);
      long elapsedNanos = stopTime.zzb - startTime.zzb;
      return Duration.ofNanos(elapsedNanos);
   }

   @Override
   public final boolean equals(@Nullable Object other) {
      if (other instanceof zzlx) {
         zzlx otherStopwatch = (zzlx)other;
         if (this.zza == otherStopwatch.zza && this.zzb == otherStopwatch.zzb) {
            return true;
         }
      }
      return false;
   }

   @Override
   public final int hashCode() {
      return Objects.hash(new Object[]{this.zza, this.zzb});
   }
}
