/*
 * Transform step for runStreamingRequest: given the resolved LlmInstance, it has the client build
 * a request that carries the callback, then starts streaming it.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.mlkit.genai.common.GenAiException;
import com.google.mlkit.genai.common.StreamingCallback;

final class StreamingRequestMapper implements AsyncMapper {
  private final AbstractGenAiClient client;
  private final Object request;
  private final StreamingCallback callback;

  StreamingRequestMapper(
      AbstractGenAiClient client, Object request, StreamingCallback callback) {
    this.client = client;
    this.request = request;
    this.callback = callback;
  }

  @Override
  public final ListenableFuture apply(Object input) throws GenAiException {
    LlmInstance instance = (LlmInstance) input;
    // A GenAiException from createRequest fails the transformed future, and ErrorMapper then keeps
    // it as is.
    return instance.stream(this.client.createRequest(this.request, this.callback));
  }
}
