/*
 * Passes streamed kind and text unchanged to an LlmResponseCallback; the request is null-checked
 * but not kept.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import java.util.Objects;

final class StreamingResponseForwarder extends StreamingResponseCallbackStub {
  final LlmResponseCallback callback;

  StreamingResponseForwarder(LlmRequest llmRequest, LlmResponseCallback callback) {
    this.callback = callback;
    Objects.requireNonNull(llmRequest);
  }

  @Override
  public final void onNewText(int kind, String text) {
    this.callback.onResponse(kind, text);
  }
}
