/*
 * Async step that packages a RemoteFunction with its metrics codes and message so it can be
 * chained onto a future of the service. apply hands all of them to the client's invokeAndLog,
 * which runs the call and logs it.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import com.google.common.util.concurrent.ListenableFuture;

final class RemoteCall implements AsyncFunction {
    private final int eventCode;
    private final int featureCode;
    private final int stage;
    private final DefaultAiCoreClient client;
    private final MetricsHandle metrics;
    private final String message;
    private final RemoteFunction function;

    RemoteCall(DefaultAiCoreClient client, RemoteFunction function, int eventCode,
               int featureCode, int stage, MetricsHandle metrics, String message) {
        this.client = client;
        this.function = function;
        this.eventCode = eventCode;
        this.featureCode = featureCode;
        this.stage = stage;
        this.metrics = metrics;
        this.message = message;
    }

    @Override
    public final ListenableFuture apply(Object service) {
        // The input must be an AiCoreService; any other type fails the cast inside apply.
        return client.invokeAndLog(function, eventCode, featureCode, stage, metrics, message, (AiCoreService) service);
    }
}
