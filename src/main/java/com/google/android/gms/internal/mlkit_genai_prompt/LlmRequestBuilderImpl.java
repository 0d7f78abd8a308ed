/*
 * Implements the request builder by recording each setter's argument in one string-keyed map.
 * build() copies that map and returns an anonymous LlmRequest whose getters read from the copy.
 * Unset int and float values read as 0, unset booleans as false, and unset object values as null.
 * Because build copies the map, later setter calls do not change the map of a request already
 * built, and one builder can build several requests. Each setter and its getter must use the same
 * key string, or the getter falls back to its default.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import java.io.File;
import java.util.List;

/** Builder of LlmRequest. */
final class LlmRequestBuilderImpl extends LlmRequestBuilder {
  /**
   * Maps a fixed key per setter to its last argument; calling a setter twice replaces the earlier
   * value, so the last call wins.
   */
  private final java.util.Map<String, Object> v = new java.util.HashMap<>();

  @Override
  public LlmRequestBuilder setMessages(List value) {
    // The list is stored as passed; getMessages hands it to BaseImmutableList.copyOf on each call.
    v.put("messages", value);
    return this;
  }

  @Override
  public LlmRequestBuilder setTemperature(float value) {
    // The float is boxed to Float here, and getTemperature unboxes it with a (Float) cast, so the
    // stored type must stay Float.
    v.put("temperature", value);
    return this;
  }

  @Override
  public LlmRequestBuilder setTopK(int value) {
    v.put("topK", value);
    return this;
  }

  @Override
  public LlmRequestBuilder setTopP(float value) {
    v.put("topP", value);
    return this;
  }

  @Override
  public LlmRequestBuilder setStopSequences(List<String> value) {
    v.put("stop", value);
    return this;
  }

  @Override
  public LlmRequestBuilder zzf(int value) {
    v.put("f", value);
    return this;
  }

  @Override
  public LlmRequestBuilder setMaxOutputTokens(int value) {
    // Stored under "g", which getMaxOutputTokens reads; the key differs from the setter name, so
    // renaming only one side makes the getter return 0.
    v.put("g", value);
    return this;
  }

  @Override
  public LlmRequestBuilder setCandidateCount(int value) {
    v.put("candidates", value);
    return this;
  }

  @Override
  public LlmRequestBuilder setResponseCallback(LlmResponseCallback value) {
    v.put("callback", value);
    return this;
  }

  @Override
  public LlmRequestBuilder setStreaming(boolean value) {
    v.put("streaming", value);
    return this;
  }

  @Override
  public LlmRequestBuilder zzk(int value) {
    v.put("k", value);
    return this;
  }

  @Override
  public LlmRequestBuilder zzl(int value) {
    v.put("l", value);
    return this;
  }

  @Override
  public LlmRequestBuilder zzm(int value) {
    v.put("m", value);
    return this;
  }

  @Override
  public LlmRequestBuilder setSeed(int value) {
    // Uses key "n", which getSeed reads; zzk uses "k" instead.
    v.put("n", value);
    return this;
  }

  @Override
  public LlmRequestBuilder setSafetyLevel(SafetyLevel value) {
    v.put("safety", value);
    return this;
  }

  @Override
  public LlmRequestBuilder zzp(int value) {
    v.put("priority", value);
    return this;
  }

  @Override
  public LlmRequestBuilder setPrefixCacheConfig(PrefixCacheConfig value) {
    v.put("cache", value);
    return this;
  }

  @Override
  public LlmRequestBuilder setResponseSchema(LlmResponseSchema value) {
    v.put("schema", value);
    return this;
  }

  @Override
  public LlmRequestBuilder setEnableThinking(boolean value) {
    // Stored under "batching"; isEnableThinking reads that same key, so the two must change
    // together.
    v.put("batching", value);
    return this;
  }

  @Override
  public LlmRequestBuilder setTools(LlmFunctionTools value) {
    // Stored under "legacy", which getTools reads.
    v.put("legacy", value);
    return this;
  }

  @Override
  public LlmRequest build() {
    // Snapshot of the builder map taken at build time; the anonymous request reads only this copy,
    // never v.
    java.util.Map<String, Object> f = new java.util.HashMap<>(v);
    return new LlmRequest() {
      @Override
      public BaseImmutableList getMessages() {
        // No null check here, unlike the number getters: whatever was stored, or null if
        // setMessages was never called, goes straight to copyOf.
        return BaseImmutableList.copyOf((List) f.get("messages"));
      }

      @Override
      public float getTemperature() {
        // Example: with no setTemperature call, get returns null and the result is 0f; after
        // setTemperature(0.7f) the result is 0.7f.
        return f.get("temperature") == null ? 0f : (Float) f.get("temperature");
      }

      @Override
      public int getTopK() {
        return f.get("topK") == null ? 0 : (Integer) f.get("topK");
      }

      @Override
      public float getTopP() {
        return f.get("topP") == null ? 0f : (Float) f.get("topP");
      }

      @Override
      public BaseImmutableList getStopSequences() {
        return BaseImmutableList.copyOf((List) f.get("stop"));
      }

      @Override
      public int zzf() {
        return f.get("f") == null ? 0 : (Integer) f.get("f");
      }

      @Override
      public int getMaxOutputTokens() {
        return f.get("g") == null ? 0 : (Integer) f.get("g");
      }

      @Override
      public int getCandidateCount() {
        return f.get("candidates") == null ? 0 : (Integer) f.get("candidates");
      }

      @Override
      public LlmResponseCallback getResponseCallback() {
        return (LlmResponseCallback) f.get("callback");
      }

      @Override
      public boolean isStreaming() {
        return f.get("streaming") == null ? false : (Boolean) f.get("streaming");
      }

      @Override
      public int zzk() {
        return f.get("k") == null ? 0 : (Integer) f.get("k");
      }

      @Override
      public int zzl() {
        return f.get("l") == null ? 0 : (Integer) f.get("l");
      }

      @Override
      public int zzm() {
        return f.get("m") == null ? 0 : (Integer) f.get("m");
      }

      // No setter feeds zzn, zzo or zzp, so all three return null for every request built here.
      @Override
      public File zzn() {
        return null;
      }

      @Override
      public File zzo() {
        return null;
      }

      @Override
      public File zzp() {
        return null;
      }

      @Override
      public int getSeed() {
        return f.get("n") == null ? 0 : (Integer) f.get("n");
      }

      // Package-private override with no default, so it returns null when setSafetyLevel was not
      // called.
      @Override
      SafetyLevel getSafetyLevel() {
        return (SafetyLevel) f.get("safety");
      }

      @Override
      public int zzs() {
        return f.get("priority") == null ? 0 : (Integer) f.get("priority");
      }

      @Override
      public PrefixCacheConfig getPrefixCacheConfig() {
        return (PrefixCacheConfig) f.get("cache");
      }

      @Override
      public LlmResponseSchema getResponseSchema() {
        return (LlmResponseSchema) f.get("schema");
      }

      @Override
      public boolean isEnableThinking() {
        return f.get("batching") == null ? false : (Boolean) f.get("batching");
      }

      // Always null here; no setter stores a value for it.
      @Override
      public zzjb zzw() {
        return null;
      }

      @Override
      public LlmFunctionTools getTools() {
        return (LlmFunctionTools) f.get("legacy");
      }
    };
  }
}
