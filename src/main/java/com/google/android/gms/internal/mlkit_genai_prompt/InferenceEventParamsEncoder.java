/*
 * Describes how an InferenceEventParams value is written through the Firebase encoders API, using
 * one shared, stateless encoder. The static initializer numbers three fields in builder order:
 * inferenceCommonLogEvent 1, params 2 and imageInfo 3.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class InferenceEventParamsEncoder implements ObjectEncoder {
  static final InferenceEventParamsEncoder INSTANCE = new InferenceEventParamsEncoder();
  @Override
  public final void encode(Object event, Object ctx) throws IOException {
    // Any other value or context type makes these casts throw ClassCastException.
    InferenceEventParams inferenceEventParams = (InferenceEventParams) event;
    ObjectEncoderContext context = (ObjectEncoderContext) ctx;
    throw null;
  }

  private InferenceEventParamsEncoder() {
  }

  static {
    FieldDescriptor.Builder commonLogEventBuilder = FieldDescriptor.builder("inferenceCommonLogEvent");
    FieldProperty commonLogEventProperty = new FieldProperty();
    commonLogEventProperty.setTag(1);
    commonLogEventBuilder.withProperty(commonLogEventProperty.toProperty()).build();
    FieldDescriptor.Builder paramsBuilder = FieldDescriptor.builder("params");
    FieldProperty paramsProperty = new FieldProperty();
    paramsProperty.setTag(2);
    paramsBuilder.withProperty(paramsProperty.toProperty()).build();
    // Because params sits at tag 2, imageInfo takes tag 3 here, while ImageInfoEventEncoder gives
    // it tag 2. Tags are assigned per type, not shared across types.
    FieldDescriptor.Builder imageInfoBuilder = FieldDescriptor.builder("imageInfo");
    FieldProperty imageInfoProperty = new FieldProperty();
    imageInfoProperty.setTag(3);
    imageInfoBuilder.withProperty(imageInfoProperty.toProperty()).build();
  }
}
