/*
 * Builds the three descriptors once, in the static initializer, each tagged with its protobuf
 * field number; the single shared INSTANCE reuses them on every encode call. The accessors return
 * Object, so ObjectEncoderContext.add decides how each value is written.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

/**
 * Encodes a ResponseDetailsEvent as three fields, in the order of its accessors thoughtCharactersCount, functionCallsCount and functionCallingStatus.
 */
final class ResponseDetailsEventEncoder implements ObjectEncoder {
   /**
    * The private constructor leaves this as the only instance; it keeps no per-call state, so it
    * can be shared.
    */
   static final ResponseDetailsEventEncoder INSTANCE = new ResponseDetailsEventEncoder();
   private static final FieldDescriptor THOUGHT_CHARACTERS_COUNT_DESCRIPTOR;
   private static final FieldDescriptor FUNCTION_CALLS_COUNT_DESCRIPTOR;
   private static final FieldDescriptor FUNCTION_CALLING_STATUS_DESCRIPTOR;

   private ResponseDetailsEventEncoder() {
   }

   @Override
   public final void encode(Object obj, Object ctx) throws IOException {
      // The casts throw ClassCastException if they are given any other type.
      ResponseDetailsEvent message = (ResponseDetailsEvent)obj;
      ObjectEncoderContext context = (ObjectEncoderContext)ctx;
      // Each accessor pairs with the descriptor at the same position, numbered 1 to 3.
      context.add(THOUGHT_CHARACTERS_COUNT_DESCRIPTOR, message.thoughtCharactersCount());
      context.add(FUNCTION_CALLS_COUNT_DESCRIPTOR, message.functionCallsCount());
      context.add(FUNCTION_CALLING_STATUS_DESCRIPTOR, message.functionCallingStatus());
   }

   static {
      // Each builder pairs a field name with an AtProtobuf tag; changing a tag number changes how
      // that field is encoded.
      FieldDescriptor.Builder builder = FieldDescriptor.builder("thoughtCharactersCount");
      AtProtobuf property = new AtProtobuf();
      property.tag(1);
      THOUGHT_CHARACTERS_COUNT_DESCRIPTOR = builder.withProperty(property.build()).build();
      builder = FieldDescriptor.builder("functionCallsCount");
      property = new AtProtobuf();
      property.tag(2);
      FUNCTION_CALLS_COUNT_DESCRIPTOR = builder.withProperty(property.build()).build();
      builder = FieldDescriptor.builder("functionCallingStatus");
      property = new AtProtobuf();
      property.tag(3);
      FUNCTION_CALLING_STATUS_DESCRIPTOR = builder.withProperty(property.build()).build();
   }
}
