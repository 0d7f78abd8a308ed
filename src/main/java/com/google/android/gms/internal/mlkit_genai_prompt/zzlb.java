/*
 * A shared Function that reads zzw from a zzc and boxes the long as a Long.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import java.util.function.Function;

final class zzlb implements Function {
   static final zzlb INSTANCE = new zzlb();

   @Override
   public final Object apply(Object input) {
      return new Long(((zzc)input).zzw());
   }

   private zzlb() {
   }
}
