/*
 * A shared Function that reads zzi from a zzc and boxes the int as an Integer.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import java.util.function.Function;

final class zzlk implements Function {
   static final zzlk INSTANCE = new zzlk();

   @Override
   public final Object apply(Object input) {
      return new Integer(((zzc)input).zzi());
   }

   private zzlk() {
   }
}
