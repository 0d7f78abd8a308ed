/*
 * Declares the chainable setter contract that an LlmRequest is assembled through. Each setter
 * returns a builder so calls can be chained, and build() is the last call. The package-private
 * constructor means only classes in this package can extend it; LlmRequestBuilderImpl does.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import java.util.List;

/**
 * Builder for LlmRequest. Setters return a LlmRequestBuilder for chaining, and build() builds the request. LlmRequest.builder()
 * gives a builder with most fields preset.
 */
public abstract class LlmRequestBuilder {

  LlmRequestBuilder() {}

  public abstract LlmRequestBuilder setMessages(List messages);

  public abstract LlmRequestBuilder setTemperature(float temperature);

  public abstract LlmRequestBuilder setTopK(int topK);

  public abstract LlmRequestBuilder setTopP(float topP);

  public abstract LlmRequestBuilder setStopSequences(List<String> stopSequences);

  /**
   * LlmRequestBuilderImpl stores this value under key "f", and the built request's zzf() reads it
   * back.
   */
  public abstract LlmRequestBuilder zzf(int value);

  public abstract LlmRequestBuilder setMaxOutputTokens(int maxOutputTokens);

  public abstract LlmRequestBuilder setCandidateCount(int candidateCount);

  public abstract LlmRequestBuilder setResponseCallback(LlmResponseCallback responseCallback);

  /**
   * LlmRequest.builder() still presets this to true.
   */
  @Deprecated
  public abstract LlmRequestBuilder setStreaming(boolean streaming);

  /**
   * Separate from setSeed: the impl stores zzk under key "k" and setSeed under key "n", so neither
   * overwrites the other.
   */
  public abstract LlmRequestBuilder zzk(int randomSeed);

  public abstract LlmRequestBuilder zzl(int maxInputTokens);

  public abstract LlmRequestBuilder zzm(int maxContextTokens);

  public abstract LlmRequestBuilder setSeed(int seed);

  public abstract LlmRequestBuilder setSafetyLevel(SafetyLevel safetyLevel);

  public abstract LlmRequestBuilder zzp(int priority);

  public abstract LlmRequestBuilder setPrefixCacheConfig(PrefixCacheConfig cacheConfig);

  public abstract LlmRequestBuilder setResponseSchema(LlmResponseSchema schema);

  public abstract LlmRequestBuilder setEnableThinking(boolean enableThinking);

  @Deprecated
  public abstract LlmRequestBuilder setTools(LlmFunctionTools tools);

  public abstract LlmRequest build();
}
