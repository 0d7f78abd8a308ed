/*
 * Holds a singleton ObjectEncoder for SapiInferenceEvent values, and its static block builds a
 * descriptor named sapiInferenceCommonEvent with protobuf tag 1 during class initialization.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class SapiInferenceEventEncoder implements ObjectEncoder {
   static final SapiInferenceEventEncoder INSTANCE = new SapiInferenceEventEncoder();

   // Always fails with a NullPointerException.
   @Override
   public final void encode(Object obj, Object ctx) throws IOException {
      // The casts run before the throw, so a wrong argument type surfaces as ClassCastException
      // instead of the NullPointerException.
      SapiInferenceEvent message = (SapiInferenceEvent)obj;
      ObjectEncoderContext context = (ObjectEncoderContext)ctx;
      throw null;
   }

   private SapiInferenceEventEncoder() {
   }

   // The descriptor is built but not kept.
   static {
      FieldDescriptor.Builder builder = FieldDescriptor.builder("sapiInferenceCommonEvent");
      AtProtobuf property = new AtProtobuf();
      property.tag(1);
      builder.withProperty(property.build()).build();
   }
}
