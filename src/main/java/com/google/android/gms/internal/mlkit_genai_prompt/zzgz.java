package com.google.android.gms.internal.mlkit_genai_prompt;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;

public class zzgz {
    private final Object zza = new Object();
    private final List zzb = new ArrayList();
    private boolean zzc;

    public final ListenableFuture zza(final ListenableFuture future, final zzmu failureSignal) {
        return CallbackToFutureAdapter.getFuture((CallbackToFutureAdapter.Resolver) new CallbackToFutureAdapter.Resolver() {
            @Override
            public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
                Object obj;
                completer.addCancellationListener(new zzgw(future), zzrc.zza());
                Runnable exceptionSetter = new zzgx(completer, failureSignal);
                obj = zzgz.this.zza;
                synchronized (obj) {
                    // Fail right away if the failure was already signalled, otherwise wait for it
                    if (zzgz.this.zzc) {
                        exceptionSetter.run();
                    } else {
                        zzgz.this.zzb.add(exceptionSetter);
                    }
                }
                zzqn.zzh(future, new zzgv(zzgz.this, completer, exceptionSetter), zzrc.zza());
                return "FailureSignal.propagate";
            }
        });
    }

    final void zzb() {
        List snapshot;
        synchronized (this.zza) {
            this.zzc = true;
            snapshot = zzof.zzq(this.zzb);
            this.zzb.clear();
        }
        int size = snapshot.size();
        for (int i = 0; i < size; i++) {
            ((Runnable) snapshot.get(i)).run();
        }
    }

    final void zzd(Runnable runnable) {
        synchronized (this.zza) {
            if (!this.zzb.remove(runnable) && !this.zzc) {
                throw new zzmx();
            }
        }
    }
}
