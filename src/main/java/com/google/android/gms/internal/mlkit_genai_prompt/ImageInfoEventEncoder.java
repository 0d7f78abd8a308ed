package com.google.android.gms.internal.mlkit_genai_prompt;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

/**
 * Singleton encoder for ImageInfoEvent. Only INSTANCE exists because the constructor is private.
 */
final class ImageInfoEventEncoder implements ObjectEncoder {
  static final ImageInfoEventEncoder INSTANCE = new ImageInfoEventEncoder();
  @Override
  public final void encode(Object obj, Object obj2) throws IOException {
    ImageInfoEvent imageInfoEvent = (ImageInfoEvent) obj;
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
    throw null;
  }

  private ImageInfoEventEncoder() {
  }

  static {
    // inferenceCommonLogEvent takes tag 1 and imageInfo takes tag 2. Each tag must stay unique
    // within this encoder.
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
