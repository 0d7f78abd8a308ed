/*
 * A shared Function that reads zzs from a zzc and boxes the long as a Long.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import java.util.function.Function;

final class zzkw implements Function {
   static final zzkw INSTANCE = new zzkw();

   @Override
   public final Object apply(Object input) {
      return new Long(((zzc)input).zzs());
   }

   private zzkw() {
   }
}
