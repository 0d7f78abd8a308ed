/*
 * Factory that returns a StateCacheWriter, which copies the first inference state it receives into
 * cacheFileToWrite.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import android.os.ParcelFileDescriptor;

import java.util.concurrent.Executor;

public final class StateCacheUtil {
    public static InferenceStateCallback newCacheWriter(ParcelFileDescriptor cacheFileToWrite, Executor executor, CacheWriteCallback callback) {
        return new StateCacheWriter(cacheFileToWrite, callback, executor);
    }
}
