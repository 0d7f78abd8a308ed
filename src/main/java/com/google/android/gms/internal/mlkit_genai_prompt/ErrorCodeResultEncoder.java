/*
 * Describes how an ErrorCodeResult is written through the Firebase encoders API, using one shared,
 * stateless encoder. The static initializer declares a single errorCode field with tag 1, the same
 * layout as ErrorCodeEncoder.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class ErrorCodeResultEncoder implements ObjectEncoder {
  static final ErrorCodeResultEncoder INSTANCE = new ErrorCodeResultEncoder();
  @Override
  public final void encode(Object value, Object context) throws IOException {
    // Any other value or context type makes these casts throw ClassCastException.
    ErrorCodeResult errorCodeResult = (ErrorCodeResult) value;
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
    throw null;
  }

  private ErrorCodeResultEncoder() {
  }

  static {
    FieldDescriptor.Builder errorCodeField = FieldDescriptor.builder("errorCode");
    FieldProperty errorCodeTag = new FieldProperty();
    errorCodeTag.setTag(1);
    errorCodeField.withProperty(errorCodeTag.toProperty()).build();
  }
}
