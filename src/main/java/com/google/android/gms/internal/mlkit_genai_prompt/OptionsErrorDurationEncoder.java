/*
 * Describes how an OptionsErrorDurationEvent is written through the Firebase encoders API, using
 * one shared, stateless encoder. The static initializer numbers options 1, errorCode 2 and
 * durationMs 3.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class OptionsErrorDurationEncoder implements ObjectEncoder {
  static final OptionsErrorDurationEncoder INSTANCE = new OptionsErrorDurationEncoder();
  @Override
  public final void encode(Object obj, Object ctx) throws IOException {
    // These casts throw ClassCastException for any value that is not an OptionsErrorDurationEvent.
    OptionsErrorDurationEvent optionsErrorDurationEvent = (OptionsErrorDurationEvent) obj;
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) ctx;
    throw null;
  }

  private OptionsErrorDurationEncoder() {
  }

  static {
    FieldDescriptor.Builder optionsField = FieldDescriptor.builder("options");
    FieldProperty optionsTag = new FieldProperty();
    optionsTag.setTag(1);
    optionsField.withProperty(optionsTag.toProperty()).build();
    // Because options comes first, errorCode is tag 2 here, whereas ErrorCodeDurationEncoder gives
    // it tag 1.
    FieldDescriptor.Builder errorCodeField = FieldDescriptor.builder("errorCode");
    FieldProperty errorCodeTag = new FieldProperty();
    errorCodeTag.setTag(2);
    errorCodeField.withProperty(errorCodeTag.toProperty()).build();
    FieldDescriptor.Builder durationMsField = FieldDescriptor.builder("durationMs");
    FieldProperty durationMsTag = new FieldProperty();
    durationMsTag.setTag(3);
    durationMsField.withProperty(durationMsTag.toProperty()).build();
  }
}
