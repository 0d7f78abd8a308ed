/*
 * A shared BiConsumer that casts its target to zzc and its value to Integer, changing neither of
 * them.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import java.util.function.BiConsumer;

final class zzlo implements BiConsumer {
   static final zzlo INSTANCE = new zzlo();

   private zzlo() {
   }

   @Override
   public final void accept(Object target, Object value) {
      zzc builder = (zzc)target;
      Integer number = (Integer)value;
   }
}
