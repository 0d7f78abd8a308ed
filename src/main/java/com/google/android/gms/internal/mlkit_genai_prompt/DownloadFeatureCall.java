/*
 * Async step that, given the connected service holder, starts a feature download and returns its
 * future. CallbackToFutureAdapter hands a completer to the client's requestDownload, which is
 * responsible for completing it. The resulting future is then passed through the holder's
 * connection state with DisconnectedErrorSupplier as the error for a closed connection.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

final class DownloadFeatureCall implements AsyncFunction {
    private final DefaultAiCoreClient client;
    private final LlmFeature feature;
    private final ClientDownloadCallback callback;
    private final MetricsHandle metrics;

    DownloadFeatureCall(DefaultAiCoreClient client, LlmFeature feature, ClientDownloadCallback callback, MetricsHandle metrics) {
        this.client = client;
        this.feature = feature;
        this.callback = callback;
        this.metrics = metrics;
    }

    @Override
    public final ListenableFuture apply(Object input) {
        // The input must be an AiCoreServiceHolder, or the cast throws ClassCastException.
        AiCoreServiceHolder holder = (AiCoreServiceHolder) input;
        ListenableFuture future = CallbackToFutureAdapter.getFuture(
                completer -> this.client.requestDownload(holder, this.feature, this.callback, this.metrics, completer));
        return holder.getConnectionState().failOnClose(future, DisconnectedErrorSupplier.INSTANCE);
    }
}
