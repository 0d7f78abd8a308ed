/*
 * Binds an AiCoreClient to one LlmFeature and returns each answer as a future. getStatus passes
 * straight to the client. countTokens, getAvailableFeatures and stream follow one pattern: wait
 * for client.connect(), then call the bound service with the feature's id on the client's
 * listening executor. A RemoteException is rethrown as AiCoreException code 6, which fails the
 * returned future.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import android.os.RemoteException;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.ArrayList;
import java.util.List;

/** One model of the AiCore service, as a prompt client uses it. */
public final class LlmInstance {
  private final AiCoreClient client;
  private final LlmFeature feature;

  LlmInstance(AiCoreClient client, LlmFeature feature) {
    this.client = client;
    this.feature = feature;
  }

  /** The feature's status from the service (see AiCoreService.getFeatureStatus). */
  ListenableFuture getStatus() {
    return client.getFeatureStatus(feature);
  }

  /** Counts a LlmRequest request's tokens on the feature's model: a TokenInfo. */
  ListenableFuture countTokens(Object request, boolean countOnly) {
    // The parcel is built on the caller's thread before connecting, so an invalid request throws
    // here rather than failing the returned future.
    LlmRequestParcel parcel = ((LlmRequest) request).toInferenceRequest(client.getContext(), client.getExecutor());
    return FutureUtils.transformAsync(
        client.connect(),
        holder -> {
          try {
            return Futures.immediateFuture(
                new TokenInfo(
                    ((AiCoreServiceHolder) holder)
                        .getService()
                        .countTokens(feature.getFeatureId(), parcel)));
          } catch (RemoteException e) {
            throw AiCoreException.of(6, "AiCore service failed to count tokens.", e);
          }
        },
        client.getListeningExecutor());
  }

  /** The optional features (Feature values) that the service says the feature's model serves. */
  ListenableFuture getAvailableFeatures() {
    // Unlike countTokens and stream, no request is converted, so all of the work runs after the
    // connection completes.
    return FutureUtils.transformAsync(
        client.connect(),
        holder -> {
          try {
            return Futures.immediateFuture(
                ((AiCoreServiceHolder) holder).getService().getAvailableFeatures(feature.getFeatureId()));
          } catch (RemoteException e) {
            throw AiCoreException.of(6, "AiCore service failed to list the model's features.", e);
          }
        },
        client.getListeningExecutor());
  }

  /**
   * Runs a LlmRequest request; the streamed text and the function calls make the one candidate of the
   * LlmResult.
   */
  ListenableFuture stream(Object request) {
    LlmRequestParcel parcel = ((LlmRequest) request).toInferenceRequest(client.getContext(), client.getExecutor());
    return FutureUtils.transformAsync(
        client.connect(),
        holder -> {
          StringBuilder text = new StringBuilder();
          // Both collections are created fresh on each call, so separate stream calls never share
          // text or function calls.
          List<LlmFunctionCall> calls = new ArrayList<>();
          StreamingResponseCallbackStub collector =
              new StreamingResponseCallbackStub() {
                @Override
                public void onNewText(int kind, String chunk) {
                  // Kind 1 chunks are left out of the result text but still reach the caller's
                  // callback below.
                  if (kind != 1) {
                    text.append(chunk);
                  }
                  if (parcel.callback != null) {
                    try {
                      parcel.callback.onNewText(kind, chunk);
                    } catch (RemoteException ignored) {
                      // same process: not thrown
                    }
                  }
                }

                @Override
                public void onNewFunctionCall(FunctionCallParcel call) {
                  // Function calls are kept in arrival order and become the candidate's call list.
                  calls.add(call.toFunctionCall());
                }
              };
          try {
            ((AiCoreServiceHolder) holder)
                .getService()
                .runInference(feature.getFeatureId(), parcel, collector);
          } catch (RemoteException e) {
            throw AiCoreException.of(6, "AiCore service failed to run inference.", e);
          }
          // The result is built from what the collector holds once runInference returns. The
          // single candidate's other values are fixed at 1f, 0 and null.
          return Futures.immediateFuture(
              new LlmResult(BaseImmutableList.of(LlmCandidate.create(text.toString(), 1f, 0, null, calls))));
        },
        client.getListeningExecutor());
  }
}
