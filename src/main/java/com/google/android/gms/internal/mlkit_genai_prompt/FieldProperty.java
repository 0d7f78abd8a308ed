/*
 * Wraps one AtProtobuf builder: setTag records a field tag and returns this for chaining, and
 * toProperty builds the annotation.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import java.lang.annotation.Annotation;

/** AtProtobuf under the names the encoders use. */
public final class FieldProperty {
  private final AtProtobuf property = new AtProtobuf();

  public FieldProperty setTag(int tag) {
    property.tag(tag);
    return this;
  }

  public Annotation toProperty() {
    return property.build();
  }
}
