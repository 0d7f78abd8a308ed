package com.google.android.gms.internal.mlkit_genai_prompt;

/** Supplies a value. */
public interface ValueSupplier {
  Object getValue();
}
