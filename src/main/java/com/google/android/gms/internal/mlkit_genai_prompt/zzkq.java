package com.google.android.gms.internal.mlkit_genai_prompt;

import java.util.function.Function;

final class zzkq implements Function {
   static final zzkq INSTANCE = new zzkq();

   @Override
   public final Object apply(Object obj) {
      final zzc input = (zzc)obj;
      final int value = input.zzm();
      return new Integer(value);
   }

   private zzkq() {
   }
}
