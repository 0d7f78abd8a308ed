package com.google.android.gms.internal.mlkit_genai_prompt;

import java.lang.annotation.Annotation;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Builds the proto tag property of a firebase-encoders field. */
public final class AtProtobuf {
  private int tag;

  /** The property: a field's proto tag. */
  @Retention(RetentionPolicy.RUNTIME)
  public @interface Tag {
    int value();
  }

  public AtProtobuf tag(int tag) {
    this.tag = tag;
    return this;
  }

  public Annotation build() {
    int value = tag;
    return new Tag() {
      @Override
      public int value() {
        return value;
      }

      @Override
      public Class<? extends Annotation> annotationType() {
        return Tag.class;
      }
    };
  }
}
