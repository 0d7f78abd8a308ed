/*
 * Shared singleton ErrorCallback that ignores every error, exposed as ErrorCallback.NO_OP.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import com.google.mlkit.genai.common.GenAiException;

final class NoOpErrorCallback implements ErrorCallback {
  static final NoOpErrorCallback INSTANCE = new NoOpErrorCallback();

  private NoOpErrorCallback() {}

  @Override
  public final void onError(GenAiException ex) {}
}
