/*
 * A shared Function that reads zzq from a zzc and boxes the int as an Integer.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import java.util.function.Function;

final class zzku implements Function {
   static final zzku INSTANCE = new zzku();

   @Override
   public final Object apply(Object input) {
      return new Integer(((zzc)input).zzq());
   }

   private zzku() {
   }
}
