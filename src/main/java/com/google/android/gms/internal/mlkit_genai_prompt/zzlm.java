/*
 * A shared Function that reads zzk from a zzc and boxes the long as a Long.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import java.util.function.Function;

final class zzlm implements Function {
   static final zzlm INSTANCE = new zzlm();

   @Override
   public final Object apply(Object input) {
      return new Long(((zzc)input).zzk());
   }

   private zzlm() {
   }
}
