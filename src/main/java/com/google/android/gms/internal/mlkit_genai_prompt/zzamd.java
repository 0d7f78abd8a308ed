package com.google.android.gms.internal.mlkit_genai_prompt;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

/**
 * Encodes a zzauc as three fields, in the order of its accessors zza, zzb and zzc.
 */
final class zzamd implements ObjectEncoder {
   static final zzamd zza = new zzamd();
   private static final FieldDescriptor zzb;
   private static final FieldDescriptor zzc;
   private static final FieldDescriptor zzd;

   private zzamd() {
   }

   @Override
   public final void encode(Object obj, Object ctx) throws IOException {
      // The casts throw ClassCastException if they are given any other type.
      zzauc message = (zzauc)obj;
      ObjectEncoderContext context = (ObjectEncoderContext)ctx;
      // Each accessor pairs with the descriptor at the same position, numbered 1 to 3.
      context.add(zzb, message.zza());
      context.add(zzc, message.zzb());
      context.add(zzd, message.zzc());
   }

   static {
      FieldDescriptor.Builder builder = FieldDescriptor.builder("thoughtCharactersCount");
      zzrl property = new zzrl();
      property.zza(1);
      zzb = builder.withProperty(property.zzb()).build();
      builder = FieldDescriptor.builder("functionCallsCount");
      property = new zzrl();
      property.zza(2);
      zzc = builder.withProperty(property.zzb()).build();
      builder = FieldDescriptor.builder("functionCallingStatus");
      property = new zzrl();
      property.zza(3);
      zzd = builder.withProperty(property.zzb()).build();
   }
}
