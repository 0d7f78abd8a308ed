/*
 * Serializes a RequestResponseEvent through the Firebase encoders ObjectEncoder API as four fields
 * with protobuf tags 1 to 4. The static block builds the descriptors once, each from a field name
 * and an AtProtobuf tag. encode casts its arguments and adds the accessor values in tag order.
 * INSTANCE is the single shared encoder, because the constructor is private.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

/**
 * Encodes a RequestResponseEvent as four fields, in the order of its accessors options, request, sapiInferenceCommonEvent and response.
 */
final class RequestResponseEventEncoder implements ObjectEncoder {
   static final RequestResponseEventEncoder INSTANCE = new RequestResponseEventEncoder();
   private static final FieldDescriptor OPTIONS_DESCRIPTOR;
   private static final FieldDescriptor REQUEST_DESCRIPTOR;
   private static final FieldDescriptor SAPI_INFERENCE_COMMON_EVENT_DESCRIPTOR;
   private static final FieldDescriptor RESPONSE_DESCRIPTOR;

   private RequestResponseEventEncoder() {
   }

   @Override
   public final void encode(Object obj, Object ctx) throws IOException {
      // The casts throw ClassCastException for any other message or context type, so this encoder
      // must be registered only for RequestResponseEvent.
      RequestResponseEvent message = (RequestResponseEvent)obj;
      ObjectEncoderContext context = (ObjectEncoderContext)ctx;
      context.add(OPTIONS_DESCRIPTOR, message.options());
      context.add(REQUEST_DESCRIPTOR, message.request());
      context.add(SAPI_INFERENCE_COMMON_EVENT_DESCRIPTOR, message.sapiInferenceCommonEvent());
      context.add(RESPONSE_DESCRIPTOR, message.response());
   }

   static {
      FieldDescriptor.Builder builder = FieldDescriptor.builder("options");
      AtProtobuf property = new AtProtobuf();
      property.tag(1);
      OPTIONS_DESCRIPTOR = builder.withProperty(property.build()).build();
      builder = FieldDescriptor.builder("request");
      property = new AtProtobuf();
      property.tag(2);
      REQUEST_DESCRIPTOR = builder.withProperty(property.build()).build();
      builder = FieldDescriptor.builder("sapiInferenceCommonEvent");
      property = new AtProtobuf();
      // sapiInferenceCommonEvent is tag 3 here but tag 2 in TokenCountEventEncoder, because tags
      // are numbered per message and each class keeps its own numbering.
      property.tag(3);
      SAPI_INFERENCE_COMMON_EVENT_DESCRIPTOR = builder.withProperty(property.build()).build();
      builder = FieldDescriptor.builder("response");
      property = new AtProtobuf();
      property.tag(4);
      RESPONSE_DESCRIPTOR = builder.withProperty(property.build()).build();
   }
}
