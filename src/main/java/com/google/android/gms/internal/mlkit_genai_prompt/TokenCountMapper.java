/*
 * Transform step for runRequest that hands each TokenInfo, with the captured start time and
 * request, to recordTokenCount, which logs it and returns it unchanged.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

final class TokenCountMapper implements ResultMapper {
  private final AbstractGenAiClient client;
  private final long startMillis;
  private final Object request;

  TokenCountMapper(AbstractGenAiClient client, long startMillis, Object request) {
    this.client = client;
    this.startMillis = startMillis;
    this.request = request;
  }

  @Override
  public final Object apply(Object input) {
    return this.client.recordTokenCount(this.startMillis, this.request, (TokenInfo) input);
  }
}
