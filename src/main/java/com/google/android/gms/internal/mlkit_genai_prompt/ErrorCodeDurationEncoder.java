package com.google.android.gms.internal.mlkit_genai_prompt;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

/**
 * Singleton encoder for ErrorCodeDurationEvent. Its private constructor leaves INSTANCE as the
 * only object.
 */
final class ErrorCodeDurationEncoder implements ObjectEncoder {
  static final ErrorCodeDurationEncoder INSTANCE = new ErrorCodeDurationEncoder();
  @Override
  public final void encode(Object obj, Object obj2) throws IOException {
    ErrorCodeDurationEvent errorCodeDurationEvent = (ErrorCodeDurationEvent) obj;
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
    throw null;
  }

  private ErrorCodeDurationEncoder() {
  }

  static {
    // errorCode is tag 1 and durationMs is tag 2, the same numbering as ErrorDurationEncoder.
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
