/*
 * Describes how a PageCountEvent is written through the Firebase encoders API, using one shared,
 * stateless encoder. The static initializer numbers four fields in builder order: durationMs 1,
 * errorCode 2, options 3 and pageCount 4. This reverses the options-first order of
 * OptionsErrorDurationEncoder and matches PageCountOptionsEncoder exactly.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class PageCountEventEncoder implements ObjectEncoder {
  static final PageCountEventEncoder INSTANCE = new PageCountEventEncoder();
  @Override
  public final void encode(Object obj, Object ctx) throws IOException {
    // Callers must pass a PageCountEvent and an ObjectEncoderContext, or these casts throw
    // ClassCastException.
    PageCountEvent pageCountEvent = (PageCountEvent) obj;
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) ctx;
    throw null;
  }

  private PageCountEventEncoder() {
  }

  static {
    FieldDescriptor.Builder durationMsField = FieldDescriptor.builder("durationMs");
    FieldProperty durationMsTag = new FieldProperty();
    durationMsTag.setTag(1);
    durationMsField.withProperty(durationMsTag.toProperty()).build();
    FieldDescriptor.Builder errorCodeField = FieldDescriptor.builder("errorCode");
    FieldProperty errorCodeTag = new FieldProperty();
    errorCodeTag.setTag(2);
    errorCodeField.withProperty(errorCodeTag.toProperty()).build();
    FieldDescriptor.Builder optionsField = FieldDescriptor.builder("options");
    FieldProperty optionsTag = new FieldProperty();
    optionsTag.setTag(3);
    optionsField.withProperty(optionsTag.toProperty()).build();
    // pageCount comes last, so it takes tag 4 after the three fields it shares with the other
    // event types.
    FieldDescriptor.Builder pageCountField = FieldDescriptor.builder("pageCount");
    FieldProperty pageCountTag = new FieldProperty();
    pageCountTag.setTag(4);
    pageCountField.withProperty(pageCountTag.toProperty()).build();
  }
}
