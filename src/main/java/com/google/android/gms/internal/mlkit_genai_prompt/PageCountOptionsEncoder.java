package com.google.android.gms.internal.mlkit_genai_prompt;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

/**
 * Singleton encoder for PageCountOptionsEvent, reachable only through INSTANCE.
 */
final class PageCountOptionsEncoder implements ObjectEncoder {
  static final PageCountOptionsEncoder INSTANCE = new PageCountOptionsEncoder();
  @Override
  public final void encode(Object obj, Object obj2) throws IOException {
    PageCountOptionsEvent pageCountOptionsEvent = (PageCountOptionsEvent) obj;
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
    throw null;
  }

  private PageCountOptionsEncoder() {
  }

  static {
    // Tags are durationMs 1, errorCode 2, options 3, pageCount 4. options is tag 3 here, not tag 1
    // as in the options-first encoders.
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
