/*
 * A shared Function that reads zzo from a zzc and boxes the long as a Long.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import java.util.function.Function;

final class zzks implements Function {
   static final zzks INSTANCE = new zzks();

   @Override
   public final Object apply(Object input) {
      return new Long(((zzc)input).zzo());
   }

   private zzks() {
   }
}
