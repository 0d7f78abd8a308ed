package com.google.android.gms.internal.mlkit_genai_prompt;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

/**
 * Singleton encoder for OptionsErrorDurationEvent. The private constructor leaves INSTANCE as its
 * only object.
 */
final class OptionsErrorDurationEncoder implements ObjectEncoder {
  static final OptionsErrorDurationEncoder INSTANCE = new OptionsErrorDurationEncoder();
  @Override
  public final void encode(Object obj, Object obj2) throws IOException {
    OptionsErrorDurationEvent optionsErrorDurationEvent = (OptionsErrorDurationEvent) obj;
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
    throw null;
  }

  private OptionsErrorDurationEncoder() {
  }

  static {
    // Tags run 1 to 3 in declaration order: options, errorCode, durationMs. Any added field needs
    // a tag not already used here.
    FieldDescriptor.Builder builder = FieldDescriptor.builder("options");
    FieldProperty fieldProperty = new FieldProperty();
    fieldProperty.setTag(1);
    builder.withProperty(fieldProperty.toProperty()).build();
    FieldDescriptor.Builder builder2 = FieldDescriptor.builder("errorCode");
    FieldProperty fieldProperty2 = new FieldProperty();
    fieldProperty2.setTag(2);
    builder2.withProperty(fieldProperty2.toProperty()).build();
    FieldDescriptor.Builder builder3 = FieldDescriptor.builder("durationMs");
    FieldProperty fieldProperty3 = new FieldProperty();
    fieldProperty3.setTag(3);
    builder3.withProperty(fieldProperty3.toProperty()).build();
  }
}
