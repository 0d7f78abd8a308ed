package com.google.android.gms.internal.mlkit_genai_prompt;

import com.google.mlkit.genai.common.DownloadCallback;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class zzzs implements Function0 {
    private final AtomicInteger zza;
    private final int zzb;
    private final DownloadCallback zzc;

    zzzs(AtomicInteger atomicInteger, int i, DownloadCallback downloadCallback) {
        this.zza = atomicInteger;
        this.zzb = i;
        this.zzc = downloadCallback;
    }

    @Override
    public final Object invoke() {
        int i = zzzt.zzg;
        // The counter is shared. The callback fires only on the call that brings the count exactly
        // to zzb, so later calls never repeat it.
        if (this.zza.incrementAndGet() == this.zzb) {
            this.zzc.onDownloadCompleted();
        }
        return Unit.INSTANCE;
    }
}
