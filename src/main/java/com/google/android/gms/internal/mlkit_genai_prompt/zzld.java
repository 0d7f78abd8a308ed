/*
 * A shared Function that reads zzy from a zzc and boxes the int as an Integer.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import java.util.function.Function;

final class zzld implements Function {
   static final zzld INSTANCE = new zzld();

   @Override
   public final Object apply(Object input) {
      return new Integer(((zzc)input).zzy());
   }

   private zzld() {
   }
}
