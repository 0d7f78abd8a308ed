/*
 * A shared Function that reads zzg from a zzc and boxes the long as a Long.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import java.util.function.Function;

final class zzli implements Function {
   static final zzli INSTANCE = new zzli();

   @Override
   public final Object apply(Object input) {
      return new Long(((zzc)input).zzg());
   }

   private zzli() {
   }
}
