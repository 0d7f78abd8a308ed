/*
 * Describes how an OptionsErrorEvent is written through the Firebase encoders API, using one
 * shared, stateless encoder. The static initializer gives options tag 1 and errorCode tag 2, the
 * same first two tags as OptionsErrorDurationEncoder.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class OptionsErrorEncoder implements ObjectEncoder {
  static final OptionsErrorEncoder INSTANCE = new OptionsErrorEncoder();
  @Override
  public final void encode(Object obj, Object ctx) throws IOException {
    // The casts throw ClassCastException unless the value is an OptionsErrorEvent and the context
    // an ObjectEncoderContext.
    OptionsErrorEvent optionsErrorEvent = (OptionsErrorEvent) obj;
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) ctx;
    throw null;
  }

  private OptionsErrorEncoder() {
  }

  static {
    FieldDescriptor.Builder optionsField = FieldDescriptor.builder("options");
    FieldProperty optionsTag = new FieldProperty();
    optionsTag.setTag(1);
    optionsField.withProperty(optionsTag.toProperty()).build();
    FieldDescriptor.Builder errorCodeField = FieldDescriptor.builder("errorCode");
    FieldProperty errorCodeTag = new FieldProperty();
    errorCodeTag.setTag(2);
    errorCodeField.withProperty(errorCodeTag.toProperty()).build();
  }
}
