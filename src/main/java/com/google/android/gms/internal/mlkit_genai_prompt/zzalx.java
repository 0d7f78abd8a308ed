package com.google.android.gms.internal.mlkit_genai_prompt;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

/**
 * Encodes a zzatp as six fields, taking them from its accessors zza through zzf in that order.
 */
final class zzalx implements ObjectEncoder {
   /**
    * This is the only instance, since the constructor is private.
    */
   static final zzalx zza = new zzalx();
   private static final FieldDescriptor zzb;
   private static final FieldDescriptor zzc;
   private static final FieldDescriptor zzd;
   private static final FieldDescriptor zze;
   private static final FieldDescriptor zzf;
   private static final FieldDescriptor zzg;

   private zzalx() {
   }

   @Override
   public final void encode(Object obj, Object ctx) throws IOException {
      // The casts throw ClassCastException if any other message or context type is passed in.
      zzatp message = (zzatp)obj;
      ObjectEncoderContext context = (ObjectEncoderContext)ctx;
      // Each accessor is paired with the descriptor declared at the same position, numbered 1
      // through 6.
      context.add(zzb, message.zza());
      context.add(zzc, message.zzb());
      context.add(zzd, message.zzc());
      context.add(zze, message.zzd());
      context.add(zzf, message.zze());
      context.add(zzg, message.zzf());
   }

   static {
      // Each field name gets its own number, 1 to 6, in the same order that encode adds the
      // fields.
      FieldDescriptor.Builder builder = FieldDescriptor.builder("thinkingModeEnabled");
      zzrl property = new zzrl();
      property.zza(1);
      zzb = builder.withProperty(property.zzb()).build();
      builder = FieldDescriptor.builder("structuredOutputRequested");
      property = new zzrl();
      property.zza(2);
      zzc = builder.withProperty(property.zzb()).build();
      builder = FieldDescriptor.builder("functionCallingEnabled");
      property = new zzrl();
      property.zza(3);
      zzd = builder.withProperty(property.zzb()).build();
      builder = FieldDescriptor.builder("prefixCachingEnabled");
      property = new zzrl();
      property.zza(4);
      zze = builder.withProperty(property.zzb()).build();
      builder = FieldDescriptor.builder("systemPromptEnabled");
      property = new zzrl();
      property.zza(5);
      zzf = builder.withProperty(property.zzb()).build();
      builder = FieldDescriptor.builder("declaredToolsCount");
      property = new zzrl();
      property.zza(6);
      zzg = builder.withProperty(property.zzb()).build();
   }
}
