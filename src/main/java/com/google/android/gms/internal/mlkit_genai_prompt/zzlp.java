/*
 * A shared Function that casts its input to zzc and always returns the boxed Integer 0, whatever
 * that input holds.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import java.util.function.Function;

final class zzlp implements Function {
   static final zzlp INSTANCE = new zzlp();

   @Override
   public final Object apply(Object input) {
      zzc builder = (zzc)input;
      return 0;
   }

   private zzlp() {
   }
}
