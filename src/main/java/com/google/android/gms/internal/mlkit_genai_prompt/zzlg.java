/*
 * A shared Function that reads zze from a zzc and boxes the int as an Integer.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import java.util.function.Function;

final class zzlg implements Function {
   static final zzlg INSTANCE = new zzlg();

   @Override
   public final Object apply(Object input) {
      return new Integer(((zzc)input).zze());
   }

   private zzlg() {
   }
}
