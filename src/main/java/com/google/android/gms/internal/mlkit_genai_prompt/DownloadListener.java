/*
 * Subclass of DownloadCallbackForwarder that adds no behavior; its constructor hands the feature,
 * callback, executor and completer to the superclass.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import java.util.concurrent.Executor;

/** DownloadCallbackForwarder under the name the client code uses. */
final class DownloadListener extends DownloadCallbackForwarder {
  DownloadListener(
      LlmFeature feature,
      ClientDownloadCallback callback,
      Executor executor,
      CallbackToFutureAdapter.Completer completer) {
    super(feature, callback, executor, completer);
  }
}
