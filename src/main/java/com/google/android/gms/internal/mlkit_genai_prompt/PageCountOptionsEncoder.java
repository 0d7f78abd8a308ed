/*
 * Describes how a PageCountOptionsEvent is written through the Firebase encoders API, using one
 * shared, stateless encoder. The static initializer numbers durationMs 1, errorCode 2, options 3
 * and pageCount 4, the same names and tags as PageCountEventEncoder.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class PageCountOptionsEncoder implements ObjectEncoder {
  static final PageCountOptionsEncoder INSTANCE = new PageCountOptionsEncoder();
  @Override
  public final void encode(Object obj, Object ctx) throws IOException {
    // Any other value or context type makes these casts throw ClassCastException.
    PageCountOptionsEvent pageCountOptionsEvent = (PageCountOptionsEvent) obj;
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) ctx;
    throw null;
  }

  private PageCountOptionsEncoder() {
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
    // Keeping this tag at 4 keeps the layout identical to PageCountEventEncoder, and every tag in
    // this type stays distinct.
    FieldDescriptor.Builder pageCountField = FieldDescriptor.builder("pageCount");
    FieldProperty pageCountTag = new FieldProperty();
    pageCountTag.setTag(4);
    pageCountField.withProperty(pageCountTag.toProperty()).build();
  }
}
