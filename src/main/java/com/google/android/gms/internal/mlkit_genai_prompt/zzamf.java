/*
 * Encoder for zzaug messages, reached only through the shared zza instance because the constructor
 * is private.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class zzamf implements ObjectEncoder {
   static final zzamf zza = new zzamf();

   // Writes no fields.
   @Override
   public final void encode(Object obj, Object ctx) throws IOException {
      // The casts still throw ClassCastException when obj is not a zzaug.
      zzaug message = (zzaug)obj;
      ObjectEncoderContext context = (ObjectEncoderContext)ctx;
   }

   private zzamf() {
   }
}
