/*
 * Firebase ObjectEncoder that writes a zzatr message as a single field named "options", taken from
 * message.options().
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class OptionsOnlyEventEncoder implements ObjectEncoder {
   static final OptionsOnlyEventEncoder INSTANCE = new OptionsOnlyEventEncoder();
   private static final FieldDescriptor OPTIONS_DESCRIPTOR;

   private OptionsOnlyEventEncoder() {
   }

   @Override
   public final void encode(Object obj, Object ctx) throws IOException {
      // Both casts throw ClassCastException unless obj is a zzatr and ctx is an
      // ObjectEncoderContext.
      zzatr message = (zzatr)obj;
      ((ObjectEncoderContext)ctx).add(OPTIONS_DESCRIPTOR, message.options());
   }

   static {
      // The descriptor is built once, at class load. property.tag(1) gives the options field the
      // protobuf tag 1.
      FieldDescriptor.Builder builder = FieldDescriptor.builder("options");
      AtProtobuf property = new AtProtobuf();
      property.tag(1);
      OPTIONS_DESCRIPTOR = builder.withProperty(property.build()).build();
   }
}
