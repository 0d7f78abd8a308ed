package com.google.android.gms.internal.mlkit_genai_prompt;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

/**
 * Singleton encoder for PageCountEvent. The private constructor leaves INSTANCE as the only
 * object.
 */
final class PageCountEventEncoder implements ObjectEncoder {
  static final PageCountEventEncoder INSTANCE = new PageCountEventEncoder();
  @Override
  public final void encode(Object obj, Object obj2) throws IOException {
    PageCountEvent pageCountEvent = (PageCountEvent) obj;
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
    throw null;
  }

  private PageCountEventEncoder() {
  }

  static {
    // Tag for tag, this matches PageCountOptionsEncoder: durationMs 1, errorCode 2, options 3,
    // pageCount 4.
    FieldDescriptor.Builder builder = FieldDescriptor.builder("durationMs");
    FieldProperty fieldProperty = new FieldProperty();
    fieldProperty.setTag(1);
    builder.withProperty(fieldProperty.toProperty()).build();
    FieldDescriptor.Builder builder2 = FieldDescriptor.builder("errorCode");
    FieldProperty fieldProperty2 = new FieldProperty();
    fieldProperty2.setTag(2);
    builder2.withProperty(fieldProperty2.toProperty()).build();
    FieldDescriptor.Builder builder3 = FieldDescriptor.builder("options");
    FieldProperty fieldProperty3 = new FieldProperty();
    fieldProperty3.setTag(3);
    builder3.withProperty(fieldProperty3.toProperty()).build();
    FieldDescriptor.Builder builder4 = FieldDescriptor.builder("pageCount");
    FieldProperty fieldProperty4 = new FieldProperty();
    fieldProperty4.setTag(4);
    builder4.withProperty(fieldProperty4.toProperty()).build();
  }
}
