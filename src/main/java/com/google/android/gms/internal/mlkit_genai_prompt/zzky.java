/*
 * A shared Function that reads zzu from a zzc and boxes the int as an Integer.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import java.util.function.Function;

final class zzky implements Function {
   static final zzky INSTANCE = new zzky();

   @Override
   public final Object apply(Object input) {
      return new Integer(((zzc)input).zzu());
   }

   private zzky() {
   }
}
