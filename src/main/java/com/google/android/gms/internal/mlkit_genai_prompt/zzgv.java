package com.google.android.gms.internal.mlkit_genai_prompt;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/** Passes the watched future's outcome on, and drops the pending failure signal. */
final class zzgv implements FutureCallback {
  private final zzgz signal;
  private final CallbackToFutureAdapter.Completer completer;
  private final Runnable failureSetter;

  zzgv(zzgz signal, CallbackToFutureAdapter.Completer completer, Runnable failureSetter) {
    this.signal = signal;
    this.completer = completer;
    this.failureSetter = failureSetter;
  }

  @Override
  public final void onSuccess(Object result) {
    signal.zzd(failureSetter);
    completer.set(result);
  }

  @Override
  public final void onFailure(Throwable error) {
    signal.zzd(failureSetter);
    completer.setException(error);
  }
}
