package com.google.android.gms.internal.mlkit_genai_prompt;

import java.util.function.Function;

final class zzlm implements Function {
   static final zzlm INSTANCE = new zzlm();

   @Override
   public final Object apply(Object obj) {
      final zzc input = (zzc)obj;
      final long value = input.zzk();
      return new Long(value);
   }

   private zzlm() {
   }
}
