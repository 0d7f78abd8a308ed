/*
 * A shared Function that reads zza from a zzc and boxes the long as a Long.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import java.util.function.Function;

final class zzln implements Function {
   static final zzln INSTANCE = new zzln();

   @Override
   public final Object apply(Object input) {
      return new Long(((zzc)input).zza());
   }

   private zzln() {
   }
}
