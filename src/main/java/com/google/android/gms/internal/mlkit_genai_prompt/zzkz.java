/*
 * A shared Function that reads zzc from a zzc and boxes the long as a Long.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import java.util.function.Function;

final class zzkz implements Function {
   static final zzkz INSTANCE = new zzkz();

   @Override
   public final Object apply(Object input) {
      return new Long(((zzc)input).zzc());
   }

   private zzkz() {
   }
}
