package com.google.android.gms.internal.mlkit_genai_prompt;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

/**
 * Singleton encoder for InferenceImageInfoEvent, used only through INSTANCE.
 */
final class InferenceImageInfoEncoder implements ObjectEncoder {
  static final InferenceImageInfoEncoder INSTANCE = new InferenceImageInfoEncoder();
  @Override
  public final void encode(Object obj, Object obj2) throws IOException {
    InferenceImageInfoEvent inferenceImageInfoEvent = (InferenceImageInfoEvent) obj;
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
    throw null;
  }

  private InferenceImageInfoEncoder() {
  }

  static {
    // inferenceCommonLogEvent is tag 1 and imageInfo is tag 2, the same layout as
    // ImageInfoEventEncoder.
    FieldDescriptor.Builder builder = FieldDescriptor.builder("inferenceCommonLogEvent");
    FieldProperty fieldProperty = new FieldProperty();
    fieldProperty.setTag(1);
    builder.withProperty(fieldProperty.toProperty()).build();
    FieldDescriptor.Builder builder2 = FieldDescriptor.builder("imageInfo");
    FieldProperty fieldProperty2 = new FieldProperty();
    fieldProperty2.setTag(2);
    builder2.withProperty(fieldProperty2.toProperty()).build();
  }
}
