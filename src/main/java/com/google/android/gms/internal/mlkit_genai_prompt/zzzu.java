package com.google.android.gms.internal.mlkit_genai_prompt;

import com.google.mlkit.genai.common.DownloadCallback;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class zzzu implements Function0 {
    private final AtomicInteger zza;
    private final int zzb;
    private final DownloadCallback zzc;

    zzzu(AtomicInteger atomicInteger, int i, DownloadCallback downloadCallback) {
        this.zza = atomicInteger;
        this.zzb = i;
        this.zzc = downloadCallback;
    }

    @Override
    public final Object invoke() {
        int i = zzzv.zzh;
        // Completion is reported once: only the increment that reaches zzb exactly calls
        // onDownloadCompleted, whichever thread makes it.
        if (this.zza.incrementAndGet() == this.zzb) {
            this.zzc.onDownloadCompleted();
        }
        return Unit.INSTANCE;
    }
}
