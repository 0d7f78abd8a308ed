/*
 * Describes how an ErrorCodeDurationEvent is written through the Firebase encoders API, using one
 * shared, stateless encoder. Its static initializer gives errorCode tag 1 and durationMs tag 2,
 * the same layout as ErrorCodeDurationResultEncoder and ErrorDurationEncoder.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class ErrorCodeDurationEncoder implements ObjectEncoder {
  static final ErrorCodeDurationEncoder INSTANCE = new ErrorCodeDurationEncoder();
  @Override
  public final void encode(Object value, Object context) throws IOException {
    // A value that is not an ErrorCodeDurationEvent, or a context that is not an
    // ObjectEncoderContext, makes these casts throw ClassCastException.
    ErrorCodeDurationEvent errorCodeDurationEvent = (ErrorCodeDurationEvent) value;
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
    throw null;
  }

  private ErrorCodeDurationEncoder() {
  }

  static {
    FieldDescriptor.Builder errorCodeField = FieldDescriptor.builder("errorCode");
    FieldProperty errorCodeTag = new FieldProperty();
    errorCodeTag.setTag(1);
    errorCodeField.withProperty(errorCodeTag.toProperty()).build();
    FieldDescriptor.Builder durationMsField = FieldDescriptor.builder("durationMs");
    FieldProperty durationMsTag = new FieldProperty();
    durationMsTag.setTag(2);
    durationMsField.withProperty(durationMsTag.toProperty()).build();
  }
}
