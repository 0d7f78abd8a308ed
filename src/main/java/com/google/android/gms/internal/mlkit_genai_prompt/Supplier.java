package com.google.android.gms.internal.mlkit_genai_prompt;

/** zzmu under the name the client code uses. */
public interface Supplier extends zzmu {
  Object get();

  @Override
  default Object zza() {
    return get();
  }
}
