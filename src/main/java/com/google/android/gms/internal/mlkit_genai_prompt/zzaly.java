package com.google.android.gms.internal.mlkit_genai_prompt;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

/**
 * Encodes a zzatr as its single "options" field.
 */
final class zzaly implements ObjectEncoder {
   static final zzaly zza = new zzaly();
   private static final FieldDescriptor zzb;

   private zzaly() {
   }

   @Override
   public final void encode(Object obj, Object ctx) throws IOException {
      // A message or context of the wrong type fails here with ClassCastException.
      zzatr message = (zzatr)obj;
      ((ObjectEncoderContext)ctx).add(zzb, message.zza());
   }

   static {
      // This is the only descriptor, and it is numbered 1.
      FieldDescriptor.Builder builder = FieldDescriptor.builder("options");
      zzrl property = new zzrl();
      property.zza(1);
      zzb = builder.withProperty(property.zzb()).build();
   }
}
