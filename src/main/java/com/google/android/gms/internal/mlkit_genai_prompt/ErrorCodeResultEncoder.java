package com.google.android.gms.internal.mlkit_genai_prompt;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

/**
 * Singleton encoder for ErrorCodeResult, reachable only via INSTANCE.
 */
final class ErrorCodeResultEncoder implements ObjectEncoder {
  static final ErrorCodeResultEncoder INSTANCE = new ErrorCodeResultEncoder();
  @Override
  public final void encode(Object obj, Object obj2) throws IOException {
    ErrorCodeResult errorCodeResult = (ErrorCodeResult) obj;
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
    throw null;
  }

  private ErrorCodeResultEncoder() {
  }

  static {
    // errorCode is the only field and sits at tag 1. Any field added later needs a distinct tag.
    FieldDescriptor.Builder builder = FieldDescriptor.builder("errorCode");
    FieldProperty fieldProperty = new FieldProperty();
    fieldProperty.setTag(1);
    builder.withProperty(fieldProperty.toProperty()).build();
  }
}
