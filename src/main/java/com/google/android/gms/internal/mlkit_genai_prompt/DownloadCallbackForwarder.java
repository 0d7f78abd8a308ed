/*
 * Receives download events from the service side and replays each one on executor to a
 * FeatureDownloadCallback, naming the feature given at construction rather than the incoming
 * featureName. Failure and completion also finish the completer, failing it with the built
 * exception or setting it to null; start and progress leave it pending.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.Locale;
import java.util.concurrent.Executor;

class DownloadCallbackForwarder extends AiCoreDownloadCallbackStub {
    private final CallbackToFutureAdapter.Completer completer;
    private final FeatureDownloadCallback callback;
    private final Executor executor;
    private final AbstractFeature feature;

    DownloadCallbackForwarder(AbstractFeature feature, FeatureDownloadCallback callback, Executor executor, CallbackToFutureAdapter.Completer completer) {
        this.feature = feature;
        this.callback = callback;
        this.executor = executor;
        this.completer = completer;
    }

    @Override
    public final void onDownloadStarted(String featureName, final long bytesToDownload) {
        this.executor.execute(new Runnable() {
            @Override
            public final void run() {
                DownloadCallbackForwarder.this.callback.onDownloadStarted(DownloadCallbackForwarder.this.feature, bytesToDownload);
            }
        });
    }

    @Override
    public final void onDownloadProgress(String featureName, final long bytesDownloaded) {
        this.executor.execute(new Runnable() {
            @Override
            public final void run() {
                DownloadCallbackForwarder.this.callback.onDownloadProgress(DownloadCallbackForwarder.this.feature, bytesDownloaded);
            }
        });
    }

    @Override
    public final void onDownloadFailed(String featureName, final int status, String errorMessage) {
        // Status 1 maps to code 501 and any other status maps to 0, with the same message. For
        // example, feature f, status 1 and error x give code 501 and the text "Feature f failed
        // with failure status 1 and error x.".
        final FeatureDownloadException exception = status == 1 ? FeatureDownloadException.create(501, String.format(Locale.ENGLISH, "Feature %s failed with failure status %d and error %s.", featureName, Integer.valueOf(status), errorMessage), null) : FeatureDownloadException.create(0, String.format(Locale.ENGLISH, "Feature %s failed with failure status %d and error %s.", featureName, Integer.valueOf(status), errorMessage), null);
        this.executor.execute(new Runnable() {
            @Override
            public final void run() {
                // The int passed on is 1 when status is 1 and 0 for any other status.
                DownloadCallbackForwarder.this.callback.onDownloadFailed(DownloadCallbackForwarder.this.feature, true != (status == 1) ? 0 : 1, exception);
            }
        });
        // The completer fails at once on this thread and does not wait for the callback task, so
        // the future may fail before the listener hears of it.
        this.completer.setException(exception);
    }

    @Override
    public final void onDownloadCompleted(String featureName) {
        this.executor.execute(new Runnable() {
            @Override
            public final void run() {
                DownloadCallbackForwarder.this.callback.onDownloadCompleted(DownloadCallbackForwarder.this.feature);
            }
        });
        this.completer.set(null);
    }
}
