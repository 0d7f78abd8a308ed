package com.google.android.gms.internal.mlkit_genai_prompt;

import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.IOException;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

final class zzhh extends zzbf {
    final ParcelFileDescriptor zza;
    final zzem zzb;
    final Executor zzc;
    private final AtomicBoolean zzd = new AtomicBoolean(false);

    zzhh(ParcelFileDescriptor cacheFileToWrite, zzem callback, Executor executor) {
        this.zza = cacheFileToWrite;
        this.zzb = callback;
        this.zzc = executor;
    }

    @Override
    public final void zze(zzbw state) {
        if (!this.zzd.compareAndSet(false, true)) {
            Log.w("StateCacheUtil", "onNewState was invoked more than once. Ignoring subsequent calls.");
            return;
        }
        ParcelFileDescriptor descriptor = state.zzb();
        if (descriptor == null) {
            Log.e("StateCacheUtil", "InferenceState does not contain a valid read ParcelFileDescriptor.");
            try {
                this.zza.close();
            } catch (IOException e) {
                Log.w("StateCacheUtil", "Failed to close cacheFileToWrite", e);
            }
            zzem callback = this.zzb;
            if (callback != null) {
                callback.zza(false);
                return;
            }
            return;
        }
        new zzgu(descriptor, this.zza, this.zzc).zza(this.zzb);
    }
}
