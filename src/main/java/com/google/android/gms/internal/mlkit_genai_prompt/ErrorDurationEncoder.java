/*
 * Describes how an ErrorDurationEvent is written through the Firebase encoders API, using one
 * shared, stateless encoder. The static initializer attaches tag 1 to errorCode and tag 2 to
 * durationMs, the same layout as ErrorCodeDurationEncoder.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class ErrorDurationEncoder implements ObjectEncoder {
  static final ErrorDurationEncoder INSTANCE = new ErrorDurationEncoder();
  @Override
  public final void encode(Object value, Object context) throws IOException {
    // A value that is not an ErrorDurationEvent, or a context that is not an ObjectEncoderContext,
    // fails here with ClassCastException.
    ErrorDurationEvent errorDurationEvent = (ErrorDurationEvent) value;
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
    throw null;
  }

  private ErrorDurationEncoder() {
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
