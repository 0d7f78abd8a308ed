/*
 * A Kotlin no-argument function that adds one to a counter passed in by the caller and tells the
 * DownloadCallback it has finished once the count hits expectedCount. Callers can share that
 * counter between several instances.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import com.google.mlkit.genai.common.DownloadCallback;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class zzzu implements Function0 {
    private final AtomicInteger completedCount;
    /**
     * A counter that has already passed this value does not trigger the callback when it is
     * incremented again.
     */
    private final int expectedCount;
    private final DownloadCallback downloadCallback;

    zzzu(AtomicInteger completedCount, int expectedCount, DownloadCallback downloadCallback) {
        this.completedCount = completedCount;
        this.expectedCount = expectedCount;
        this.downloadCallback = downloadCallback;
    }

    @Override
    public final Object invoke() {
        // Completion is reported once: only the increment that reaches expectedCount exactly calls
        // onDownloadCompleted, whichever thread makes it.
        if (this.completedCount.incrementAndGet() == this.expectedCount) {
            this.downloadCallback.onDownloadCompleted();
        }
        // Function0 must return a value, so the Kotlin Unit singleton stands in for void.
        return Unit.INSTANCE;
    }
}
