/*
 * Describes how an EnhancementFilterParams value is written through the Firebase encoders API. One
 * shared, stateless encoder receives the value together with an ObjectEncoderContext. The static
 * initializer pairs four field names with tag numbers in the order of the builder calls, so
 * textEnhancementParam is tag 1, autoWhiteBalanceEnabled 2, lightnessEnhancementParam 3 and
 * filterType 4.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class EnhancementFilterEncoder implements ObjectEncoder {
  /**
   * The private constructor makes this the only instance, and it holds no per-call state.
   */
  static final EnhancementFilterEncoder INSTANCE = new EnhancementFilterEncoder();
  @Override
  public final void encode(Object value, Object context) throws IOException {
    // The value must be an EnhancementFilterParams and the context an ObjectEncoderContext, or the
    // casts throw ClassCastException.
    EnhancementFilterParams enhancementFilterParams = (EnhancementFilterParams) value;
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
    throw null;
  }

  private EnhancementFilterEncoder() {
  }

  static {
    // Each field gets its own builder and FieldProperty, and the tag set before toProperty() is
    // the number attached to that name.
    FieldDescriptor.Builder textEnhancementParamField = FieldDescriptor.builder("textEnhancementParam");
    FieldProperty textEnhancementParamTag = new FieldProperty();
    textEnhancementParamTag.setTag(1);
    textEnhancementParamField.withProperty(textEnhancementParamTag.toProperty()).build();
    FieldDescriptor.Builder autoWhiteBalanceEnabledField = FieldDescriptor.builder("autoWhiteBalanceEnabled");
    FieldProperty autoWhiteBalanceEnabledTag = new FieldProperty();
    autoWhiteBalanceEnabledTag.setTag(2);
    autoWhiteBalanceEnabledField.withProperty(autoWhiteBalanceEnabledTag.toProperty()).build();
    FieldDescriptor.Builder lightnessEnhancementParamField = FieldDescriptor.builder("lightnessEnhancementParam");
    FieldProperty lightnessEnhancementParamTag = new FieldProperty();
    lightnessEnhancementParamTag.setTag(3);
    lightnessEnhancementParamField.withProperty(lightnessEnhancementParamTag.toProperty()).build();
    FieldDescriptor.Builder filterTypeField = FieldDescriptor.builder("filterType");
    FieldProperty filterTypeTag = new FieldProperty();
    filterTypeTag.setTag(4);
    filterTypeField.withProperty(filterTypeTag.toProperty()).build();
  }
}
