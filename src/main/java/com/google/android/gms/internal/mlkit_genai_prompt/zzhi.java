package com.google.android.gms.internal.mlkit_genai_prompt;

import android.os.ParcelFileDescriptor;

import java.util.concurrent.Executor;

public final class zzhi {
    public static zzbg zza(ParcelFileDescriptor cacheFileToWrite, Executor executor, zzem callback) {
        return new zzhh(cacheFileToWrite, callback, executor);
    }
}
