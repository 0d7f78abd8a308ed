package com.google.android.gms.internal.mlkit_genai_prompt;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.Locale;
import java.util.concurrent.Executor;

class zzhe extends zzaz {
    private final CallbackToFutureAdapter.Completer zzd;
    private final zzel zzb;
    private final Executor zzc;
    private final zzed zza;

    zzhe(zzed feature, zzel listener, Executor executor, CallbackToFutureAdapter.Completer completer) {
        this.zza = feature;
        this.zzb = listener;
        this.zzc = executor;
        this.zzd = completer;
    }

    @Override
    public final void zzb(String featureName, final long value) {
        this.zzc.execute(new Runnable() {
            @Override
            public final void run() {
                zzhe.this.zzb.zza(zzhe.this.zza, value);
            }
        });
    }

    @Override
    public final void zzc(String featureName, final long value) {
        this.zzc.execute(new Runnable() {
            @Override
            public final void run() {
                zzhe.this.zzb.zzc(zzhe.this.zza, value);
            }
        });
    }

    @Override
    public final void zzd(String featureName, final int status, String errorMessage) {
        final zzeb exception = status == 1 ? zzeb.zza(501, String.format(Locale.ENGLISH, "Feature %s failed with failure status %d and error %s.", featureName, Integer.valueOf(status), errorMessage), null) : zzeb.zza(0, String.format(Locale.ENGLISH, "Feature %s failed with failure status %d and error %s.", featureName, Integer.valueOf(status), errorMessage), null);
        this.zzc.execute(new Runnable() {
            @Override
            public final void run() {
                zzhe.this.zzb.zzb(zzhe.this.zza, true != (status == 1) ? 0 : 1, exception);
            }
        });
        this.zzd.setException(exception);
    }

    @Override
    public final void zze(String featureName) {
        this.zzc.execute(new Runnable() {
            @Override
            public final void run() {
                zzhe.this.zzb.zzd(zzhe.this.zza);
            }
        });
        this.zzd.set(null);
    }
}
