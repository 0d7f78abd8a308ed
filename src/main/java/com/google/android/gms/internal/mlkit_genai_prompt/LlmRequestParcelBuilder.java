/*
 * Collects the fields of an LlmRequestParcel. LlmRequest.toInferenceRequest is the caller shown,
 * and it decides which setters are called and with what.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import android.os.Bundle;

import java.util.List;

/**
 * Builder whose setters return the builder for chaining; build() produces the LlmRequestParcel. Many setters
 * take a single int, so mixing up two calls still compiles.
 */
public abstract class LlmRequestParcelBuilder {
    public abstract LlmRequestParcelBuilder setMessages(List list);

    public abstract LlmRequestParcelBuilder setTemperature(float value);

    public abstract LlmRequestParcelBuilder setTopK(int value);

    public abstract LlmRequestParcelBuilder setStopSequences(List list);

    /**
     * Fed from LlmRequest.zzf, not from a getter with the same name.
     */
    public abstract LlmRequestParcelBuilder zze(int value);

    public abstract LlmRequestParcelBuilder setMaxOutputTokens(int value);

    public abstract LlmRequestParcelBuilder setResponseCallback(StreamingResponseCallback callback);

    public abstract LlmRequestParcelBuilder setStreaming(boolean value);

    public abstract LlmRequestParcelBuilder setCandidateCount(int value);

    /**
     * zzj gets LlmRequest.zzk and zzk gets LlmRequest.zzl.
     */
    public abstract LlmRequestParcelBuilder zzj(int value);

    public abstract LlmRequestParcelBuilder zzk(int value);

    /**
     * Called only when the bundle reports file descriptors.
     */
    public abstract LlmRequestParcelBuilder zzl(Bundle bundle);

    public abstract LlmRequestParcelBuilder setSeed(int value);

    /**
     * Given zzde.zza() by LlmRequest.toInferenceRequest.
     */
    public abstract LlmRequestParcelBuilder zzn(zzdf flagParcelable);

    public abstract LlmRequestParcelBuilder zzo(int value);

    public abstract LlmRequestParcelBuilder setPrefixCache(PrefixCacheParcel prefixCache);

    /**
     * Set to 0 on every call from toInferenceRequest, as is zzo.
     */
    public abstract LlmRequestParcelBuilder zzq(int value);

    public abstract LlmRequestParcelBuilder setTopP(float value);

    public abstract LlmRequestParcelBuilder setResponseSchema(SchemaParcel schema);

    public abstract LlmRequestParcelBuilder setEnableThinking(boolean value);

    @Deprecated
    public abstract LlmRequestParcelBuilder setTools(ToolsParcel tools);

    public abstract LlmRequestParcel build();
}
