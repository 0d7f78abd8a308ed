/*
 * Copies data from a read descriptor to a write descriptor on an executor and reports the result
 * to a CacheWriteCallback. transport hands one DescriptorCopyTask per pair to the executor; if
 * handing it over throws, that pair's descriptors are closed here and the callback is told false.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.util.Pair;

import java.io.IOException;
import java.util.concurrent.Executor;

public final class DataTransporter {
    private final BaseImmutableList descriptorPairs;
    private final Executor executor;

    public DataTransporter(ParcelFileDescriptor readDescriptor, ParcelFileDescriptor writeDescriptor, Executor executor) {
        this.descriptorPairs = BaseImmutableList.of(Pair.create(readDescriptor, writeDescriptor));
        this.executor = executor;
    }

    /**
     * Each close is tried on its own, so a failure on the read side still closes the write side; a
     * null callback is skipped.
     */
    private static final void closeAndReportFailure(Pair pair, CacheWriteCallback callback) {
        try {
            ((ParcelFileDescriptor) pair.first).close();
        } catch (IOException e) {
            Log.e("DataTransporter", "Failed to close read fd", e);
        }
        try {
            ((ParcelFileDescriptor) pair.second).close();
        } catch (IOException e) {
            Log.e("DataTransporter", "Failed to close write fd", e);
        }
        if (callback != null) {
            callback.onCacheWritten(false);
        }
    }

    public final void transport(CacheWriteCallback callback) {
        BaseImmutableList pairs = this.descriptorPairs;
        int size = pairs.size();
        boolean scheduleFailed = false;
        for (int i = 0; i < size; i++) {
            Pair pair = (Pair) pairs.get(i);
            // After one scheduling failure, the remaining pairs are not offered to the executor;
            // they are closed and reported as failed.
            if (scheduleFailed) {
                closeAndReportFailure(pair, callback);
            } else {
                try {
                    this.executor.execute(new DescriptorCopyTask(this, pair, callback));
                } catch (Throwable t) {
                    Log.e("DataTransporter", "Failed to schedule transportation", t);
                    closeAndReportFailure(pair, callback);
                    scheduleFailed = true;
                }
            }
        }
    }
}
