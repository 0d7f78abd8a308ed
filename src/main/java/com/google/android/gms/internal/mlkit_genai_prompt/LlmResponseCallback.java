package com.google.android.gms.internal.mlkit_genai_prompt;

/** Receives streamed answer text: kind 1 is a thought, anything else text. */
public interface LlmResponseCallback {
  void onResponse(int kind, String text);
}
