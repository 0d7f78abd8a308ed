package com.google.android.gms.internal.mlkit_genai_prompt;

import java.util.function.Function;

final class zzky implements Function {
   static final zzky INSTANCE = new zzky();

   @Override
   public final Object apply(Object obj) {
      final zzc input = (zzc)obj;
      final int value = input.zzu();
      return new Integer(value);
   }

   private zzky() {
   }
}
