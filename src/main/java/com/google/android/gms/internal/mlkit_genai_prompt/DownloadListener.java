package com.google.android.gms.internal.mlkit_genai_prompt;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import java.util.concurrent.Executor;

/** zzhe under the name the client code uses. */
final class DownloadListener extends zzhe {
  DownloadListener(
      LlmFeature feature,
      DownloadCallback2 callback,
      Executor executor,
      CallbackToFutureAdapter.Completer completer) {
    super(feature, callback, executor, completer);
  }
}
