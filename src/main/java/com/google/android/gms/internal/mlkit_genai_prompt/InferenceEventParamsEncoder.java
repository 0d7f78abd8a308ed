package com.google.android.gms.internal.mlkit_genai_prompt;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

/**
 * Singleton encoder for InferenceEventParams, used only through INSTANCE.
 */
final class InferenceEventParamsEncoder implements ObjectEncoder {
  static final InferenceEventParamsEncoder INSTANCE = new InferenceEventParamsEncoder();
  @Override
  public final void encode(Object obj, Object obj2) throws IOException {
    InferenceEventParams inferenceEventParams = (InferenceEventParams) obj;
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
    throw null;
  }

  private InferenceEventParamsEncoder() {
  }

  static {
    // Tags are inferenceCommonLogEvent 1, params 2, imageInfo 3. imageInfo is tag 3 here but tag 2
    // in the image-info encoders, because tags are per encoder.
    FieldDescriptor.Builder builder = FieldDescriptor.builder("inferenceCommonLogEvent");
    FieldProperty fieldProperty = new FieldProperty();
    fieldProperty.setTag(1);
    builder.withProperty(fieldProperty.toProperty()).build();
    FieldDescriptor.Builder builder2 = FieldDescriptor.builder("params");
    FieldProperty fieldProperty2 = new FieldProperty();
    fieldProperty2.setTag(2);
    builder2.withProperty(fieldProperty2.toProperty()).build();
    FieldDescriptor.Builder builder3 = FieldDescriptor.builder("imageInfo");
    FieldProperty fieldProperty3 = new FieldProperty();
    fieldProperty3.setTag(3);
    builder3.withProperty(fieldProperty3.toProperty()).build();
  }
}
