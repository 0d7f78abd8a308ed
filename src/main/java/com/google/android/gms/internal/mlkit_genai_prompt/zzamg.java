/*
 * Encoder for zzauh messages, reached only through the shared zza instance because the constructor
 * is private.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class zzamg implements ObjectEncoder {
   static final zzamg zza = new zzamg();

   // Writes no fields.
   @Override
   public final void encode(Object obj, Object ctx) throws IOException {
      // The casts still throw ClassCastException when obj is not a zzauh.
      zzauh message = (zzauh)obj;
      ObjectEncoderContext context = (ObjectEncoderContext)ctx;
   }

   private zzamg() {
   }
}
