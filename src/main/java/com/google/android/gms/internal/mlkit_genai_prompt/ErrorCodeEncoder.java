/*
 * Describes how an ErrorCodeEvent is written through the Firebase encoders API, using one shared,
 * stateless encoder. The static initializer declares errorCode as the only field, with tag 1.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class ErrorCodeEncoder implements ObjectEncoder {
  static final ErrorCodeEncoder INSTANCE = new ErrorCodeEncoder();
  @Override
  public final void encode(Object value, Object context) throws IOException {
    // The casts throw ClassCastException unless the value is an ErrorCodeEvent and the context an
    // ObjectEncoderContext.
    ErrorCodeEvent errorCodeEvent = (ErrorCodeEvent) value;
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
    throw null;
  }

  private ErrorCodeEncoder() {
  }

  static {
    FieldDescriptor.Builder errorCodeField = FieldDescriptor.builder("errorCode");
    FieldProperty errorCodeTag = new FieldProperty();
    errorCodeTag.setTag(1);
    errorCodeField.withProperty(errorCodeTag.toProperty()).build();
  }
}
