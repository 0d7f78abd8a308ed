package com.google.android.gms.internal.mlkit_genai_prompt;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

/**
 * Singleton encoder for ErrorCodeDurationResult. The private constructor keeps INSTANCE as its
 * only object.
 */
final class ErrorCodeDurationResultEncoder implements ObjectEncoder {
  static final ErrorCodeDurationResultEncoder INSTANCE = new ErrorCodeDurationResultEncoder();
  @Override
  public final void encode(Object obj, Object obj2) throws IOException {
    ErrorCodeDurationResult errorCodeDurationResult = (ErrorCodeDurationResult) obj;
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
    throw null;
  }

  private ErrorCodeDurationResultEncoder() {
  }

  static {
    // errorCode is tag 1 and durationMs is tag 2. These numbers fix where each field lands in the
    // output.
    FieldDescriptor.Builder builder = FieldDescriptor.builder("errorCode");
    FieldProperty fieldProperty = new FieldProperty();
    fieldProperty.setTag(1);
    builder.withProperty(fieldProperty.toProperty()).build();
    FieldDescriptor.Builder builder2 = FieldDescriptor.builder("durationMs");
    FieldProperty fieldProperty2 = new FieldProperty();
    fieldProperty2.setTag(2);
    builder2.withProperty(fieldProperty2.toProperty()).build();
  }
}
