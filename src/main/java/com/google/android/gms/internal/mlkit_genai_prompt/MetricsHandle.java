package com.google.android.gms.internal.mlkit_genai_prompt;

public abstract class MetricsHandle {
    /**
     * Accepts only an AiCoreClient2, and records whether that client was connected at creation.
     */
    public static MetricsHandle forClient(AiCoreClient client) {
        DefaultAiCoreClient client2 = (DefaultAiCoreClient) client;
        return new MetricsHandleImpl(new Stopwatch(client2.getMetricsRecorder()), client2.isConnected());
    }

    public abstract boolean isSuccess();

    public abstract Stopwatch getCounters();
}
