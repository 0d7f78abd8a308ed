package com.google.android.gms.internal.mlkit_genai_prompt;

/** Start time of an API call and whether the service was bound then. */
abstract class ApiCallContext {
  abstract TimeMark startTime();

  abstract boolean isServiceOriginallyBound();
}
