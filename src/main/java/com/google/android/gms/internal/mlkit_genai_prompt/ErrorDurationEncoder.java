package com.google.android.gms.internal.mlkit_genai_prompt;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

/**
 * Encoder for ErrorDurationEvent, used through the shared INSTANCE. The private constructor keeps
 * it a single stateless object.
 */
final class ErrorDurationEncoder implements ObjectEncoder {
  static final ErrorDurationEncoder INSTANCE = new ErrorDurationEncoder();
  @Override
  public final void encode(Object obj, Object obj2) throws IOException {
    ErrorDurationEvent errorDurationEvent = (ErrorDurationEvent) obj;
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
    throw null;
  }

  private ErrorDurationEncoder() {
  }

  static {
    // Tags are fixed per field: errorCode is 1 and durationMs is 2. Renumbering them would change
    // the encoded layout.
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
