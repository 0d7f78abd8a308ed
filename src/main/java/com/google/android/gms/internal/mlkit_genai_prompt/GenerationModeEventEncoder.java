/*
 * Shared singleton encoder that writes an event's generationMode value under one descriptor tagged
 * as protobuf field 1.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

/**
 * Encodes a GenerationModeEvent as its single "generationMode" field.
 */
final class GenerationModeEventEncoder implements ObjectEncoder {
   static final GenerationModeEventEncoder INSTANCE = new GenerationModeEventEncoder();
   /**
    * Assigned by the static block once INSTANCE exists; encode needs it, and the constructor does
    * not.
    */
   private static final FieldDescriptor GENERATION_MODE_DESCRIPTOR;

   private GenerationModeEventEncoder() {
   }

   @Override
   public final void encode(Object event, Object ctx) throws IOException {
      // Any other event type fails here with a ClassCastException.
      GenerationModeEvent message = (GenerationModeEvent)event;
      ((ObjectEncoderContext)ctx).add(GENERATION_MODE_DESCRIPTOR, message.generationMode());
   }

   static {
      FieldDescriptor.Builder builder = FieldDescriptor.builder("generationMode");
      AtProtobuf property = new AtProtobuf();
      property.tag(1);
      GENERATION_MODE_DESCRIPTOR = builder.withProperty(property.build()).build();
   }
}
