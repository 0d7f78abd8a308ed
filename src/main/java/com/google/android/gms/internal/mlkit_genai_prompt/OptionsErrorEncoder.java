package com.google.android.gms.internal.mlkit_genai_prompt;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

/**
 * Singleton encoder for OptionsErrorEvent, reached only through INSTANCE.
 */
final class OptionsErrorEncoder implements ObjectEncoder {
  static final OptionsErrorEncoder INSTANCE = new OptionsErrorEncoder();
  @Override
  public final void encode(Object obj, Object obj2) throws IOException {
    OptionsErrorEvent optionsErrorEvent = (OptionsErrorEvent) obj;
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
    throw null;
  }

  private OptionsErrorEncoder() {
  }

  static {
    // Here options is tag 1 and errorCode is tag 2. The error-only encoders put errorCode at tag
    // 1, so tags cannot be copied between them.
    FieldDescriptor.Builder builder = FieldDescriptor.builder("options");
    FieldProperty fieldProperty = new FieldProperty();
    fieldProperty.setTag(1);
    builder.withProperty(fieldProperty.toProperty()).build();
    FieldDescriptor.Builder builder2 = FieldDescriptor.builder("errorCode");
    FieldProperty fieldProperty2 = new FieldProperty();
    fieldProperty2.setTag(2);
    builder2.withProperty(fieldProperty2.toProperty()).build();
  }
}
