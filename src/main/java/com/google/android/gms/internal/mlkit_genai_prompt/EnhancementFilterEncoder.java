package com.google.android.gms.internal.mlkit_genai_prompt;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

/**
 * Singleton encoder for EnhancementFilterParams. The class name differs from the type it encodes.
 */
final class EnhancementFilterEncoder implements ObjectEncoder {
  static final EnhancementFilterEncoder INSTANCE = new EnhancementFilterEncoder();
  @Override
  public final void encode(Object obj, Object obj2) throws IOException {
    EnhancementFilterParams enhancementFilterParams = (EnhancementFilterParams) obj;
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
    throw null;
  }

  private EnhancementFilterEncoder() {
  }

  static {
    // Four fields take tags 1 to 4 in declaration order: textEnhancementParam,
    // autoWhiteBalanceEnabled, lightnessEnhancementParam, filterType. Reordering these lines
    // without keeping each tag would change the layout.
    FieldDescriptor.Builder builder = FieldDescriptor.builder("textEnhancementParam");
    FieldProperty fieldProperty = new FieldProperty();
    fieldProperty.setTag(1);
    builder.withProperty(fieldProperty.toProperty()).build();
    FieldDescriptor.Builder builder2 = FieldDescriptor.builder("autoWhiteBalanceEnabled");
    FieldProperty fieldProperty2 = new FieldProperty();
    fieldProperty2.setTag(2);
    builder2.withProperty(fieldProperty2.toProperty()).build();
    FieldDescriptor.Builder builder3 = FieldDescriptor.builder("lightnessEnhancementParam");
    FieldProperty fieldProperty3 = new FieldProperty();
    fieldProperty3.setTag(3);
    builder3.withProperty(fieldProperty3.toProperty()).build();
    FieldDescriptor.Builder builder4 = FieldDescriptor.builder("filterType");
    FieldProperty fieldProperty4 = new FieldProperty();
    fieldProperty4.setTag(4);
    builder4.withProperty(fieldProperty4.toProperty()).build();
  }
}
