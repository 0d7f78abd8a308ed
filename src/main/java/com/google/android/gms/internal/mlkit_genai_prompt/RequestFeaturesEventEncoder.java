/*
 * Serializes a RequestFeaturesEvent through the Firebase encoders ObjectEncoder API, writing six
 * values under descriptors that carry protobuf tags 1 to 6. The static block builds each
 * descriptor once by pairing a field name with an AtProtobuf tag. encode then reads the event's
 * accessors and adds each value to the context under its descriptor. The private constructor
 * leaves INSTANCE as the only encoder object, and it holds no per-call state.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

/**
 * Encodes a RequestFeaturesEvent as six fields, taking them from its accessors thinkingModeEnabled through declaredToolsCount in that order.
 */
final class RequestFeaturesEventEncoder implements ObjectEncoder {
   /**
    * Created before the static block assigns the descriptors, which does no harm because the
    * constructor reads none of them and no code in class initialization calls encode.
    */
   static final RequestFeaturesEventEncoder INSTANCE = new RequestFeaturesEventEncoder();
   private static final FieldDescriptor THINKING_MODE_ENABLED_DESCRIPTOR;
   private static final FieldDescriptor STRUCTURED_OUTPUT_REQUESTED_DESCRIPTOR;
   private static final FieldDescriptor FUNCTION_CALLING_ENABLED_DESCRIPTOR;
   private static final FieldDescriptor PREFIX_CACHING_ENABLED_DESCRIPTOR;
   private static final FieldDescriptor SYSTEM_PROMPT_ENABLED_DESCRIPTOR;
   private static final FieldDescriptor DECLARED_TOOLS_COUNT_DESCRIPTOR;

   private RequestFeaturesEventEncoder() {
   }

   @Override
   public final void encode(Object obj, Object ctx) throws IOException {
      // Both casts throw ClassCastException for any other message or context type, so this encoder
      // must be registered only for RequestFeaturesEvent.
      RequestFeaturesEvent message = (RequestFeaturesEvent)obj;
      ObjectEncoderContext context = (ObjectEncoderContext)ctx;
      context.add(THINKING_MODE_ENABLED_DESCRIPTOR, message.thinkingModeEnabled());
      context.add(STRUCTURED_OUTPUT_REQUESTED_DESCRIPTOR, message.structuredOutputRequested());
      context.add(FUNCTION_CALLING_ENABLED_DESCRIPTOR, message.functionCallingEnabled());
      context.add(PREFIX_CACHING_ENABLED_DESCRIPTOR, message.prefixCachingEnabled());
      context.add(SYSTEM_PROMPT_ENABLED_DESCRIPTOR, message.systemPromptEnabled());
      context.add(DECLARED_TOOLS_COUNT_DESCRIPTOR, message.declaredToolsCount());
   }

   static {
      FieldDescriptor.Builder builder = FieldDescriptor.builder("thinkingModeEnabled");
      AtProtobuf property = new AtProtobuf();
      // The tag number, not the name, identifies the field in the encoded protobuf, so each tag
      // must stay unique within this message and must not change once another side reads the data.
      property.tag(1);
      THINKING_MODE_ENABLED_DESCRIPTOR = builder.withProperty(property.build()).build();
      builder = FieldDescriptor.builder("structuredOutputRequested");
      property = new AtProtobuf();
      property.tag(2);
      STRUCTURED_OUTPUT_REQUESTED_DESCRIPTOR = builder.withProperty(property.build()).build();
      builder = FieldDescriptor.builder("functionCallingEnabled");
      property = new AtProtobuf();
      property.tag(3);
      FUNCTION_CALLING_ENABLED_DESCRIPTOR = builder.withProperty(property.build()).build();
      builder = FieldDescriptor.builder("prefixCachingEnabled");
      property = new AtProtobuf();
      property.tag(4);
      PREFIX_CACHING_ENABLED_DESCRIPTOR = builder.withProperty(property.build()).build();
      builder = FieldDescriptor.builder("systemPromptEnabled");
      property = new AtProtobuf();
      property.tag(5);
      SYSTEM_PROMPT_ENABLED_DESCRIPTOR = builder.withProperty(property.build()).build();
      builder = FieldDescriptor.builder("declaredToolsCount");
      property = new AtProtobuf();
      property.tag(6);
      DECLARED_TOOLS_COUNT_DESCRIPTOR = builder.withProperty(property.build()).build();
   }
}
