package com.google.android.gms.internal.mlkit_genai_prompt;

/** Receives a future's outcome. */
public interface FutureCallback {
  void onSuccess(Object result);

  void onFailure(Throwable error);
}
