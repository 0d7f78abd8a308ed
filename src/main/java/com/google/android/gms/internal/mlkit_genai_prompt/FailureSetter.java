/*
 * Fails a future's completer with a Throwable that is fetched from the supplier only when run
 * executes, not at construction, so the failure value is produced when the signal actually fires.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import androidx.concurrent.futures.CallbackToFutureAdapter;

final class FailureSetter implements Runnable {
    private final CallbackToFutureAdapter.Completer completer;
    private final ValueSupplier failureSupplier;

    @Override
    public final void run() {
        this.completer.setException((Throwable) this.failureSupplier.getValue());
    }

    FailureSetter(CallbackToFutureAdapter.Completer completer, ValueSupplier failureSupplier) {
        this.completer = completer;
        this.failureSupplier = failureSupplier;
    }
}
