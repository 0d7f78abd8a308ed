package com.google.android.gms.internal.mlkit_genai_prompt;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

/**
 * Encodes a zzatx as four fields, in the order of its accessors zza through zzd.
 */
final class zzamb implements ObjectEncoder {
   static final zzamb zza = new zzamb();
   private static final FieldDescriptor zzb;
   private static final FieldDescriptor zzc;
   private static final FieldDescriptor zzd;
   private static final FieldDescriptor zze;

   private zzamb() {
   }

   @Override
   public final void encode(Object obj, Object ctx) throws IOException {
      // The casts throw ClassCastException if they are given any other type.
      zzatx message = (zzatx)obj;
      ObjectEncoderContext context = (ObjectEncoderContext)ctx;
      // The order matches the descriptor numbers: options 1, request 2, sapiInferenceCommonEvent
      // 3, response 4.
      context.add(zzb, message.zza());
      context.add(zzc, message.zzb());
      context.add(zzd, message.zzc());
      context.add(zze, message.zzd());
   }

   static {
      // Each name gets a unique number from 1 to 4.
      FieldDescriptor.Builder builder = FieldDescriptor.builder("options");
      zzrl property = new zzrl();
      property.zza(1);
      zzb = builder.withProperty(property.zzb()).build();
      builder = FieldDescriptor.builder("request");
      property = new zzrl();
      property.zza(2);
      zzc = builder.withProperty(property.zzb()).build();
      builder = FieldDescriptor.builder("sapiInferenceCommonEvent");
      property = new zzrl();
      property.zza(3);
      zzd = builder.withProperty(property.zzb()).build();
      builder = FieldDescriptor.builder("response");
      property = new zzrl();
      property.zza(4);
      zze = builder.withProperty(property.zzb()).build();
   }
}
