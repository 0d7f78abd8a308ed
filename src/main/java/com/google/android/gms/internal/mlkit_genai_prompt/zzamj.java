package com.google.android.gms.internal.mlkit_genai_prompt;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class zzamj implements ObjectEncoder {
   static final zzamj zza = new zzamj();

   private zzamj() {
   }

   // Always fails with a NullPointerException.
   @Override
   public final void encode(Object obj, Object ctx) throws IOException {
      // The casts run before the throw, so an argument of the wrong type raises ClassCastException
      // instead.
      zzaul message = (zzaul)obj;
      ObjectEncoderContext context = (ObjectEncoderContext)ctx;
      throw null;
   }

   // The descriptors are built but not kept.
   static {
      // This runs once, when the class is initialized, and numbers inputType 1 and language 2.
      FieldDescriptor.Builder builder = FieldDescriptor.builder("inputType");
      zzrl property = new zzrl();
      property.zza(1);
      builder.withProperty(property.zzb()).build();
      builder = FieldDescriptor.builder("language");
      property = new zzrl();
      property.zza(2);
      builder.withProperty(property.zzb()).build();
   }
}
