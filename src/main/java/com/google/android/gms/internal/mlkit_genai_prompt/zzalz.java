package com.google.android.gms.internal.mlkit_genai_prompt;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

/**
 * Encodes a zzatt as four fields, in the order of its accessors zza through zzd.
 */
final class zzalz implements ObjectEncoder {
   static final zzalz zza = new zzalz();
   private static final FieldDescriptor zzb;
   private static final FieldDescriptor zzc;
   private static final FieldDescriptor zzd;
   private static final FieldDescriptor zze;

   private zzalz() {
   }

   @Override
   public final void encode(Object obj, Object ctx) throws IOException {
      // The casts throw ClassCastException if they are given any other type.
      zzatt message = (zzatt)obj;
      ObjectEncoderContext context = (ObjectEncoderContext)ctx;
      // Each accessor pairs with the descriptor declared at the same position, numbered 1 to 4.
      context.add(zzb, message.zza());
      context.add(zzc, message.zzb());
      context.add(zzd, message.zzc());
      context.add(zze, message.zzd());
   }

   static {
      // Field numbers run from 1 to 4 in declaration order, and no number is repeated.
      FieldDescriptor.Builder builder = FieldDescriptor.builder("options");
      zzrl property = new zzrl();
      property.zza(1);
      zzb = builder.withProperty(property.zzb()).build();
      builder = FieldDescriptor.builder("sapiInferenceCommonEvent");
      property = new zzrl();
      property.zza(2);
      zzc = builder.withProperty(property.zzb()).build();
      builder = FieldDescriptor.builder("totalTokens");
      property = new zzrl();
      property.zza(3);
      zzd = builder.withProperty(property.zzb()).build();
      builder = FieldDescriptor.builder("featureOptions");
      property = new zzrl();
      property.zza(4);
      zze = builder.withProperty(property.zzb()).build();
   }
}
