/*
 * Flow collector that forwards each DownloadStatus to the matching DownloadCallback method. It
 * passes the bytes to download, the total downloaded so far, or the failure's exception.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import com.google.mlkit.genai.common.DownloadCallback;
import com.google.mlkit.genai.common.DownloadStatus;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

final class DownloadStatusForwarder implements FlowCollector {
    final DownloadCallback downloadCallback;

    @Override
    public final Object emit(Object value, Continuation continuation) {
        DownloadStatus downloadStatus = (DownloadStatus) value;
        if (downloadStatus instanceof DownloadStatus.DownloadStarted) {
            // Each status reaches exactly one callback method.
            this.downloadCallback.onDownloadStarted(((DownloadStatus.DownloadStarted) downloadStatus).getBytesToDownload());
        } else if (downloadStatus instanceof DownloadStatus.DownloadProgress) {
            this.downloadCallback.onDownloadProgress(((DownloadStatus.DownloadProgress) downloadStatus).getTotalBytesDownloaded());
        } else if (downloadStatus instanceof DownloadStatus.DownloadFailed) {
            this.downloadCallback.onDownloadFailed(((DownloadStatus.DownloadFailed) downloadStatus).getE());
        } else {
            // DownloadCompleted is the last known case; any other subtype throws
            // NoWhenBranchMatchedException, so an unhandled status type fails instead of being
            // dropped.
            if (!(downloadStatus instanceof DownloadStatus.DownloadCompleted)) {
                throw new NoWhenBranchMatchedException();
            }
            this.downloadCallback.onDownloadCompleted();
        }
        // emit finishes without suspending, returning Unit once the callback has run.
        return Unit.INSTANCE;
    }

    DownloadStatusForwarder(DownloadCallback downloadCallback) {
        this.downloadCallback = downloadCallback;
    }
}
