/*
 * Describes how an InferenceImageInfoEvent is written through the Firebase encoders API, using one
 * shared, stateless encoder. The static initializer gives inferenceCommonLogEvent tag 1 and
 * imageInfo tag 2, matching ImageInfoEventEncoder.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class InferenceImageInfoEncoder implements ObjectEncoder {
  static final InferenceImageInfoEncoder INSTANCE = new InferenceImageInfoEncoder();
  @Override
  public final void encode(Object event, Object ctx) throws IOException {
    // Both casts throw ClassCastException unless an InferenceImageInfoEvent and an
    // ObjectEncoderContext are passed.
    InferenceImageInfoEvent inferenceImageInfoEvent = (InferenceImageInfoEvent) event;
    ObjectEncoderContext context = (ObjectEncoderContext) ctx;
    throw null;
  }

  private InferenceImageInfoEncoder() {
  }

  static {
    FieldDescriptor.Builder commonLogEventBuilder = FieldDescriptor.builder("inferenceCommonLogEvent");
    FieldProperty commonLogEventProperty = new FieldProperty();
    commonLogEventProperty.setTag(1);
    commonLogEventBuilder.withProperty(commonLogEventProperty.toProperty()).build();
    FieldDescriptor.Builder imageInfoBuilder = FieldDescriptor.builder("imageInfo");
    FieldProperty imageInfoProperty = new FieldProperty();
    imageInfoProperty.setTag(2);
    imageInfoBuilder.withProperty(imageInfoProperty.toProperty()).build();
  }
}
