package com.google.android.gms.internal.mlkit_genai_prompt;

import android.os.RemoteException;
import com.google.common.util.concurrent.ListenableFuture;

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

  /** Token counting: the service has no call for it. */
  ListenableFuture execute(Object request, boolean countOnly) {
    return Futures.immediateFailedFuture(
        AiCoreException.notSupported(8, "Counting tokens is not supported by AiCore.", null));
  }

  /** Runs a zzim request; the streamed text makes the one candidate of the LlmResult. */
  ListenableFuture stream(Object request) {
    zzcl parcel = ((zzim) request).zzz(client.getContext(), client.getExecutor());
    return FutureUtils.transformAsync(
        client.connect(),
        holder -> {
          StringBuilder text = new StringBuilder();
          zzbl collector =
              new zzbl() {
                @Override
                public void zze(int kind, String chunk) {
                  if (kind != 1) {
                    text.append(chunk);
                  }
                  if (parcel.callback != null) {
                    try {
                      parcel.callback.zze(kind, chunk);
                    } catch (RemoteException ignored) {
                      // same process: not thrown
                    }
                  }
                }
              };
          try {
            ((AiCoreServiceHolder) holder)
                .getService()
                .runInference(feature.getFeatureId(), parcel, collector);
          } catch (RemoteException e) {
            throw AiCoreException.of(6, "AiCore service failed to run inference.", e);
          }
          return Futures.immediateFuture(
              new LlmResult(zzof.zzl(zzij.zzf(text.toString(), 1f, 0, null, null))));
        },
        client.getListeningExecutor());
  }
}
