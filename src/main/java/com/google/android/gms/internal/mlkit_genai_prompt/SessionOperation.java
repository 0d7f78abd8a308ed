package com.google.android.gms.internal.mlkit_genai_prompt;

/** What a logged prompt event was. */
public enum SessionOperation {
  CREATE,
  INFERENCE,
  COUNT_TOKENS,
  CLOSE
}
