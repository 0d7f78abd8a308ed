package com.google.android.gms.internal.mlkit_genai_prompt;

import com.google.mlkit.genai.common.DownloadCallback;
import com.google.mlkit.genai.common.GenAiException;

/** Passes a feature's download progress to the public DownloadCallback. */
final class DownloadCallbackWrapper implements DownloadCallback2 {
  private final DownloadCallback callback;

  DownloadCallbackWrapper(AbstractGenAiClient client, DownloadCallback callback) {
    this.callback = callback;
  }

  @Override
  public void zza(zzed feature, long bytesToDownload) {
    callback.onDownloadStarted(bytesToDownload);
  }

  @Override
  public void zzb(zzed feature, int status, zzeb e) {
    callback.onDownloadFailed(
        new GenAiException(e, e.getErrorCode(), e.getAiCoreErrorCode(), e.getErrorCode(), e.getAiCoreErrorType()));
  }

  @Override
  public void zzc(zzed feature, long bytesDownloaded) {
    callback.onDownloadProgress(bytesDownloaded);
  }

  @Override
  public void zzd(zzed feature) {
    callback.onDownloadCompleted();
  }
}
