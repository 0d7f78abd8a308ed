/*
 * Describes how an ErrorCodeStatus is written through the Firebase encoders API, using one shared,
 * stateless encoder. The static initializer declares one field, errorCode, under tag 1, the same
 * layout as ErrorCodeEncoder and ErrorCodeResultEncoder.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class ErrorCodeStatusEncoder implements ObjectEncoder {
  static final ErrorCodeStatusEncoder INSTANCE = new ErrorCodeStatusEncoder();
  @Override
  public final void encode(Object value, Object context) throws IOException {
    // These casts throw ClassCastException for any value that is not an ErrorCodeStatus.
    ErrorCodeStatus errorCodeStatus = (ErrorCodeStatus) value;
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
    throw null;
  }

  private ErrorCodeStatusEncoder() {
  }

  static {
    FieldDescriptor.Builder errorCodeField = FieldDescriptor.builder("errorCode");
    FieldProperty errorCodeTag = new FieldProperty();
    errorCodeTag.setTag(1);
    errorCodeField.withProperty(errorCodeTag.toProperty()).build();
  }
}
