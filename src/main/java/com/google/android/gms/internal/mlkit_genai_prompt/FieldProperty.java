package com.google.android.gms.internal.mlkit_genai_prompt;

import java.lang.annotation.Annotation;

/** zzrl under the names the encoders use. */
public final class FieldProperty {
  private final zzrl property = new zzrl();

  public FieldProperty setTag(int tag) {
    property.zza(tag);
    return this;
  }

  public Annotation toProperty() {
    return property.zzb();
  }
}
