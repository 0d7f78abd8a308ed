package com.google.android.gms.internal.mlkit_genai_prompt;

/** An enum with a proto number. */
public interface ProtoEnum {
  int getNumber();
}
