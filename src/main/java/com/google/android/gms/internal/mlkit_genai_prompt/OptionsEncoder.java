/*
 * Describes how an OptionsEvent is written through the Firebase encoders API, using one shared,
 * stateless encoder. The static initializer declares a single field, options, under tag 1.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class OptionsEncoder implements ObjectEncoder {
  static final OptionsEncoder INSTANCE = new OptionsEncoder();
  @Override
  public final void encode(Object obj, Object ctx) throws IOException {
    // A mismatched value or context type throws ClassCastException at these casts.
    OptionsEvent optionsEvent = (OptionsEvent) obj;
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) ctx;
    throw null;
  }

  private OptionsEncoder() {
  }

  static {
    FieldDescriptor.Builder optionsField = FieldDescriptor.builder("options");
    FieldProperty optionsTag = new FieldProperty();
    optionsTag.setTag(1);
    optionsField.withProperty(optionsTag.toProperty()).build();
  }
}
