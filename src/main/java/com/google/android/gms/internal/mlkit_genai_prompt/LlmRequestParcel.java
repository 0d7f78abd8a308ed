/*
 * Immutable holder of request values. The constructor is private, so instances come only from
 * builder() and its build(). The nested Builder keeps the messages, temperature, topK,
 * maxOutputTokens, candidateCount, callback, schema and prefix values in fields, and the
 * constructor copies those into the parcel's final fields. The other setters only return the
 * builder. Fields never set keep Java defaults: 0, 0f or null.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import android.os.Bundle;
import java.util.List;

/** Inference request to the AiCore service, built by LlmRequest.toInferenceRequest. */
public final class LlmRequestParcel {
  /**
   * Holds the list reference the builder was given.
   */
  public final List<LlmMessageParcel> messages;
  public final float temperature;
  public final int topK;
  public final int maxOutputTokens;
  public final int candidateCount;
  public final StreamingResponseCallback callback;
  public final SchemaParcel schema;
  public final PrefixCacheParcel prefix;

  /**
   * Reads the builder's fields once, at construction; later builder calls do not change this
   * parcel's fields.
   */
  private LlmRequestParcel(Builder builder) {
    messages = builder.messages;
    temperature = builder.temperature;
    topK = builder.topK;
    maxOutputTokens = builder.maxOutputTokens;
    candidateCount = builder.candidateCount;
    callback = builder.callback;
    schema = builder.schema;
    prefix = builder.prefix;
  }

  /**
   * Returned as the abstract LlmRequestParcelBuilder type, so callers see only that contract and
   * not the private Builder.
   */
  public static LlmRequestParcelBuilder builder() {
    return new Builder();
  }

  /**
   * Fields start at Java defaults (0, 0f, null) and keep the last value each setter gave them.
   */
  private static final class Builder extends LlmRequestParcelBuilder {
    List<LlmMessageParcel> messages;
    float temperature;
    int topK;
    int maxOutputTokens;
    int candidateCount;
    StreamingResponseCallback callback;
    SchemaParcel schema;
    PrefixCacheParcel prefix;

    @Override
    public LlmRequestParcelBuilder setMessages(List value) {
      messages = value;
      return this;
    }

    @Override
    public LlmRequestParcelBuilder setTemperature(float value) {
      temperature = value;
      return this;
    }

    @Override
    public LlmRequestParcelBuilder setTopK(int value) {
      topK = value;
      return this;
    }

    @Override
    public LlmRequestParcelBuilder setStopSequences(List list) {
      return this;
    }

    @Override
    public LlmRequestParcelBuilder zze(int value) {
      return this;
    }

    @Override
    public LlmRequestParcelBuilder setMaxOutputTokens(int value) {
      maxOutputTokens = value;
      return this;
    }

    @Override
    public LlmRequestParcelBuilder setResponseCallback(StreamingResponseCallback value) {
      callback = value;
      return this;
    }

    @Override
    public LlmRequestParcelBuilder setStreaming(boolean value) {
      return this;
    }

    @Override
    public LlmRequestParcelBuilder setCandidateCount(int value) {
      candidateCount = value;
      return this;
    }

    @Override
    public LlmRequestParcelBuilder zzj(int value) {
      return this;
    }

    @Override
    public LlmRequestParcelBuilder zzk(int value) {
      return this;
    }

    @Override
    public LlmRequestParcelBuilder zzl(Bundle bundle) {
      return this;
    }

    @Override
    public LlmRequestParcelBuilder setSeed(int value) {
      return this;
    }

    @Override
    public LlmRequestParcelBuilder zzn(zzdf value) {
      return this;
    }

    @Override
    public LlmRequestParcelBuilder zzo(int value) {
      return this;
    }

    @Override
    public LlmRequestParcelBuilder setPrefixCache(PrefixCacheParcel value) {
      // Stored as the prefix field, which the constructor copies to the parcel's prefix.
      prefix = value;
      return this;
    }

    @Override
    public LlmRequestParcelBuilder zzq(int value) {
      return this;
    }

    @Override
    public LlmRequestParcelBuilder setTopP(float value) {
      return this;
    }

    @Override
    public LlmRequestParcelBuilder setResponseSchema(SchemaParcel value) {
      schema = value;
      return this;
    }

    @Override
    public LlmRequestParcelBuilder setEnableThinking(boolean value) {
      return this;
    }

    @Override
    public LlmRequestParcelBuilder setTools(ToolsParcel value) {
      return this;
    }

    @Override
    public LlmRequestParcel build() {
      // Each call makes a new parcel from the current field values, so one builder can produce
      // several parcels.
      return new LlmRequestParcel(this);
    }
  }
}
