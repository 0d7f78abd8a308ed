package com.google.android.gms.internal.mlkit_genai_prompt;

import java.util.function.Function;

final class zzlg implements Function {
   static final zzlg INSTANCE = new zzlg();

   @Override
   public final Object apply(Object obj) {
      final zzc input = (zzc)obj;
      final int value = input.zze();
      return new Integer(value);
   }

   private zzlg() {
   }
}
