package com.google.android.gms.internal.mlkit_genai_prompt;

import androidx.concurrent.futures.CallbackToFutureAdapter;

final class zzgx implements Runnable {
    private final CallbackToFutureAdapter.Completer zza;
    private final zzmu zzb;

    @Override
    public final void run() {
        this.zza.setException((Throwable) this.zzb.zza());
    }

    zzgx(CallbackToFutureAdapter.Completer completer, zzmu failureSignal) {
        this.zza = completer;
        this.zzb = failureSignal;
    }
}
