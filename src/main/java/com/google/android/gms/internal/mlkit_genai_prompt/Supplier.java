package com.google.android.gms.internal.mlkit_genai_prompt;

/** ValueSupplier under the name the client code uses. */
public interface Supplier extends ValueSupplier {
  Object get();

  @Override
  default Object getValue() {
    return get();
  }
}
