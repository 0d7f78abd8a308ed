/*
 * Declares what a client of the AiCore service offers: its context and executors, connecting,
 * per-feature lookup, status, token capacity and download as ListenableFutures, attaching metrics
 * to a future, and closing. The two default methods only forward calls: getTokenLimit to
 * getTokenCapacity, and download to downloadFeature.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import android.content.Context;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.Executor;

/** Client of the device's AiCore service. */
public interface AiCoreClient extends AiCoreClientBase {
  Context getContext();

  Executor getExecutor();

  ListeningExecutor getListeningExecutor();

  boolean isEnabled();

  ListenableFuture connect();

  ListenableFuture getFeature(int featureId, int ignored);

  ListenableFuture getFeatureStatus(LlmFeature feature);

  ListenableFuture getTokenCapacity(LlmFeature feature);

  ListenableFuture downloadFeature(LlmFeature feature, ClientDownloadCallback callback);

  ListenableFuture attachMetrics(
      MetricsHandle handle, ListenableFuture future, int eventCode, int featureCode);

  void close();

  /** The service reports one capacity, which is the limit a request may use. */
  default ListenableFuture getTokenLimit(LlmFeature feature) {
    return getTokenCapacity(feature);
  }

  default ListenableFuture download(LlmFeature feature, DownloadCallbackWrapper callback) {
    // The DownloadCallbackWrapper is handed over as the ClientDownloadCallback that
    // downloadFeature takes.
    return downloadFeature(feature, callback);
  }
}
