/*
 * A shared Function that reads zzm from a zzc and boxes the int as an Integer.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import java.util.function.Function;

final class zzkq implements Function {
   static final zzkq INSTANCE = new zzkq();

   @Override
   public final Object apply(Object input) {
      return new Integer(((zzc)input).zzm());
   }

   private zzkq() {
   }
}
