/*
 * Callback that handles only its first onNewState. It passes the state's read descriptor and the
 * cache file to a DataTransporter, which uses the executor and reports to the callback. Later
 * calls are logged and ignored.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.IOException;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

final class StateCacheWriter extends InferenceStateCallbackStub {
    final ParcelFileDescriptor cacheFileToWrite;
    final CacheWriteCallback callback;
    final Executor executor;
    /**
     * Set by compareAndSet, so only one call gets through even when calls run at the same time.
     */
    private final AtomicBoolean stateReceived = new AtomicBoolean(false);

    StateCacheWriter(ParcelFileDescriptor cacheFileToWrite, CacheWriteCallback callback, Executor executor) {
        this.cacheFileToWrite = cacheFileToWrite;
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public final void onNewState(InferenceState state) {
        if (!this.stateReceived.compareAndSet(false, true)) {
            Log.w("StateCacheUtil", "onNewState was invoked more than once. Ignoring subsequent calls.");
            return;
        }
        // With no readable descriptor there is nothing to copy, so this path ends here without a
        // transport.
        ParcelFileDescriptor descriptor = state.getFileDescriptor();
        if (descriptor == null) {
            Log.e("StateCacheUtil", "InferenceState does not contain a valid read ParcelFileDescriptor.");
            try {
                // On this path nothing else receives the cache file, so it is closed here.
                this.cacheFileToWrite.close();
            } catch (IOException e) {
                Log.w("StateCacheUtil", "Failed to close cacheFileToWrite", e);
            }
            // callback may be null, and then the failure is only logged.
            if (this.callback != null) {
                this.callback.onCacheWritten(false);
                return;
            }
            return;
        }
        new DataTransporter(descriptor, this.cacheFileToWrite, this.executor).transport(this.callback);
    }
}
