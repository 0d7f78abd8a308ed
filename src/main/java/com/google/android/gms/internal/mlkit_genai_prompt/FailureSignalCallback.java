/*
 * Completes the wrapper future made by FailureSignal.propagate with the inner future's result or
 * error. It first removes the wrapper's setter, so a later signalFailure no longer tries to fail
 * that wrapper.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/** Passes the watched future's outcome on, and drops the pending failure signal. */
final class FailureSignalCallback implements FutureCallback {
  private final FailureSignal signal;
  private final CallbackToFutureAdapter.Completer completer;
  private final Runnable failureSetter;

  FailureSignalCallback(FailureSignal signal, CallbackToFutureAdapter.Completer completer, Runnable failureSetter) {
    this.signal = signal;
    this.completer = completer;
    this.failureSetter = failureSetter;
  }

  @Override
  public final void onSuccess(Object result) {
    // If signalFailure already ran the setter, the wrapper is already failed and the completer
    // ignores the set that follows.
    signal.removeFailureSetter(failureSetter);
    completer.set(result);
  }

  @Override
  public final void onFailure(Throwable error) {
    signal.removeFailureSetter(failureSetter);
    completer.setException(error);
  }
}
