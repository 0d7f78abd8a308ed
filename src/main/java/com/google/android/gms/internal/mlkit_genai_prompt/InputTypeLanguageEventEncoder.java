/*
 * Singleton encoder for InputTypeLanguageEvent. Its static initializer builds descriptors for
 * inputType (tag 1) and language (tag 2).
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class InputTypeLanguageEventEncoder implements ObjectEncoder {
   static final InputTypeLanguageEventEncoder INSTANCE = new InputTypeLanguageEventEncoder();

   private InputTypeLanguageEventEncoder() {
   }

   // Always fails with a NullPointerException.
   @Override
   public final void encode(Object event, Object ctx) throws IOException {
      // Both casts run before the throw, so a wrong argument type raises a ClassCastException
      // instead.
      InputTypeLanguageEvent message = (InputTypeLanguageEvent)event;
      ObjectEncoderContext context = (ObjectEncoderContext)ctx;
      throw null;
   }

   // The descriptors are built but not kept.
   static {
      // Tags 1 and 2 give the protobuf field numbers of inputType and language.
      FieldDescriptor.Builder builder = FieldDescriptor.builder("inputType");
      AtProtobuf property = new AtProtobuf();
      property.tag(1);
      builder.withProperty(property.build()).build();
      builder = FieldDescriptor.builder("language");
      property = new AtProtobuf();
      property.tag(2);
      builder.withProperty(property.build()).build();
   }
}
