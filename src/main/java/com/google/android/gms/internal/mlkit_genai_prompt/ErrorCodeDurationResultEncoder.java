/*
 * Describes how an ErrorCodeDurationResult is written through the Firebase encoders API, using one
 * shared, stateless encoder. The static initializer attaches tag 1 to errorCode and tag 2 to
 * durationMs, the same names and tags that ErrorCodeDurationEncoder uses for its event type.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class ErrorCodeDurationResultEncoder implements ObjectEncoder {
  static final ErrorCodeDurationResultEncoder INSTANCE = new ErrorCodeDurationResultEncoder();
  @Override
  public final void encode(Object value, Object context) throws IOException {
    // Passing anything other than an ErrorCodeDurationResult and an ObjectEncoderContext makes
    // these casts throw ClassCastException.
    ErrorCodeDurationResult errorCodeDurationResult = (ErrorCodeDurationResult) value;
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
    throw null;
  }

  private ErrorCodeDurationResultEncoder() {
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
