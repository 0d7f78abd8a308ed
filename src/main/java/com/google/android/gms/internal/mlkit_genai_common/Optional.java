package com.google.android.gms.internal.mlkit_genai_common;

/** An optional value; Present holds one. */
abstract class Optional {
  /** The value, or the given default when there is none. */
  public abstract Object or(Object defaultValue);
}
