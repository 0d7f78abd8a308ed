package com.google.android.gms.internal.mlkit_genai_prompt;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

/**
 * Encodes a zzauf as its single "generationMode" field.
 */
final class zzame implements ObjectEncoder {
   static final zzame zza = new zzame();
   private static final FieldDescriptor zzb;

   private zzame() {
   }

   @Override
   public final void encode(Object obj, Object ctx) throws IOException {
      // A message or context of the wrong type fails here with ClassCastException.
      zzauf message = (zzauf)obj;
      ((ObjectEncoderContext)ctx).add(zzb, message.zza());
   }

   static {
      // This is the only descriptor, and it is numbered 1.
      FieldDescriptor.Builder builder = FieldDescriptor.builder("generationMode");
      zzrl property = new zzrl();
      property.zza(1);
      zzb = builder.withProperty(property.zzb()).build();
   }
}
