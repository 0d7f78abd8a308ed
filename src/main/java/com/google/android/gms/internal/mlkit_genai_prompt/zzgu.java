package com.google.android.gms.internal.mlkit_genai_prompt;

import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.util.Pair;

import java.io.IOException;
import java.util.concurrent.Executor;

public final class zzgu {
    private final zzof zza;
    private final Executor zzb;

    public zzgu(ParcelFileDescriptor readDescriptor, ParcelFileDescriptor writeDescriptor, Executor executor) {
        this.zza = zzof.zzl(Pair.create(readDescriptor, writeDescriptor));
        this.zzb = executor;
    }

    private static final void zzb(Pair pair, zzem callback) {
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
            callback.zza(false);
        }
    }

    public final void zza(zzem callback) {
        zzof pairs = this.zza;
        int size = pairs.size();
        boolean scheduleFailed = false;
        for (int i = 0; i < size; i++) {
            Pair pair = (Pair) pairs.get(i);
            if (scheduleFailed) {
                zzb(pair, callback);
            } else {
                try {
                    this.zzb.execute(new zzgt(this, pair, callback));
                } catch (Throwable t) {
                    Log.e("DataTransporter", "Failed to schedule transportation", t);
                    zzb(pair, callback);
                    scheduleFailed = true;
                }
            }
        }
    }
}
