package com.google.android.gms.internal.mlkit_genai_prompt;

public abstract class MetricsHandle {
    /**
     * Accepts only a DefaultAiCoreClient, and records whether that client was connected at creation.
     */
    public static MetricsHandle forClient(AiCoreClient client) {
        DefaultAiCoreClient defaultClient = (DefaultAiCoreClient) client;
        return new MetricsHandleImpl(new Stopwatch(defaultClient.getClock()), defaultClient.isConnected());
    }

    public abstract boolean isServiceOriginallyBound();

    public abstract Stopwatch getStartTime();
}
