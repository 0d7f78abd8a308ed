/*
 * Serializes a TokenCountEvent through the Firebase encoders ObjectEncoder API as four fields with
 * protobuf tags 1 to 4. The static block builds each FieldDescriptor once from a name and an
 * AtProtobuf tag, and encode adds the accessor values to the context in tag order. The private
 * constructor leaves INSTANCE as the only encoder object, shared by all callers.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

/**
 * Encodes a TokenCountEvent as four fields, in the order of its accessors options through featureOptions.
 */
final class TokenCountEventEncoder implements ObjectEncoder {
   static final TokenCountEventEncoder INSTANCE = new TokenCountEventEncoder();
   private static final FieldDescriptor OPTIONS_DESCRIPTOR;
   private static final FieldDescriptor SAPI_INFERENCE_COMMON_EVENT_DESCRIPTOR;
   private static final FieldDescriptor TOTAL_TOKENS_DESCRIPTOR;
   private static final FieldDescriptor FEATURE_OPTIONS_DESCRIPTOR;

   private TokenCountEventEncoder() {
   }

   @Override
   public final void encode(Object obj, Object ctx) throws IOException {
      TokenCountEvent message = (TokenCountEvent)obj;
      ObjectEncoderContext context = (ObjectEncoderContext)ctx;
      // The accessors return Object, so the context picks how to write each value from its runtime
      // type, for example through another encoder registered for a nested event.
      context.add(OPTIONS_DESCRIPTOR, message.options());
      context.add(SAPI_INFERENCE_COMMON_EVENT_DESCRIPTOR, message.sapiInferenceCommonEvent());
      context.add(TOTAL_TOKENS_DESCRIPTOR, message.totalTokens());
      context.add(FEATURE_OPTIONS_DESCRIPTOR, message.featureOptions());
   }

   static {
      FieldDescriptor.Builder builder = FieldDescriptor.builder("options");
      AtProtobuf property = new AtProtobuf();
      property.tag(1);
      OPTIONS_DESCRIPTOR = builder.withProperty(property.build()).build();
      builder = FieldDescriptor.builder("sapiInferenceCommonEvent");
      property = new AtProtobuf();
      property.tag(2);
      SAPI_INFERENCE_COMMON_EVENT_DESCRIPTOR = builder.withProperty(property.build()).build();
      builder = FieldDescriptor.builder("totalTokens");
      property = new AtProtobuf();
      // totalTokens is tag 3, between sapiInferenceCommonEvent and featureOptions, and each tag
      // must stay unique within this message.
      property.tag(3);
      TOTAL_TOKENS_DESCRIPTOR = builder.withProperty(property.build()).build();
      builder = FieldDescriptor.builder("featureOptions");
      property = new AtProtobuf();
      property.tag(4);
      FEATURE_OPTIONS_DESCRIPTOR = builder.withProperty(property.build()).build();
   }
}
