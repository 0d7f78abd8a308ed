package com.google.android.gms.internal.mlkit_genai_prompt;

import com.google.common.util.concurrent.ListenableFuture;

final class zzgw implements Runnable {
    private final ListenableFuture zza;

    @Override
    public final void run() {
        this.zza.cancel(false);
    }

    zzgw(ListenableFuture future) {
        this.zza = future;
    }
}
