/*
 * Describes how an ImageInfoEvent is written through the Firebase encoders API, using one shared,
 * stateless encoder. The static initializer gives inferenceCommonLogEvent tag 1 and imageInfo tag
 * 2, the same two-field layout as InferenceImageInfoEncoder.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class ImageInfoEventEncoder implements ObjectEncoder {
  static final ImageInfoEventEncoder INSTANCE = new ImageInfoEventEncoder();
  @Override
  public final void encode(Object event, Object ctx) throws IOException {
    // Callers must pass an ImageInfoEvent and an ObjectEncoderContext, or these casts throw
    // ClassCastException.
    ImageInfoEvent imageInfoEvent = (ImageInfoEvent) event;
    ObjectEncoderContext context = (ObjectEncoderContext) ctx;
    throw null;
  }

  private ImageInfoEventEncoder() {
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
