/*
 * Receives each GenAiException that ErrorMapper produces; NO_OP ignores it.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import com.google.mlkit.genai.common.GenAiException;

interface ErrorCallback {
  ErrorCallback NO_OP = NoOpErrorCallback.INSTANCE;

  void onError(GenAiException e);
}
