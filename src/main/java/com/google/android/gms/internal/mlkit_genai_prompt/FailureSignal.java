/*
 * Lets one signal fail many futures at once. propagate wraps a future so that its outcome passes
 * through, unless signalFailure fires first, in which case the wrapper fails with the supplier's
 * Throwable. Pending setters sit in a list guarded by lock. A wrapper created after the signal
 * fails at once, and FailureSignalCallback removes a wrapper's setter when the inner future
 * finishes.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.base.VerifyException;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.ArrayList;
import java.util.List;

public class FailureSignal {
    private final Object lock = new Object();
    private final List pendingFailureSetters = new ArrayList();
    private boolean failed;

    public final ListenableFuture propagate(final ListenableFuture future, final ValueSupplier failureSupplier) {
        return CallbackToFutureAdapter.getFuture(new CallbackToFutureAdapter.Resolver() {
            @Override
            public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
                completer.addCancellationListener(new FutureCanceller(future), MoreExecutors.directExecutor());
                Runnable exceptionSetter = new FailureSetter(completer, failureSupplier);
                synchronized (FailureSignal.this.lock) {
                    // Fail right away if the failure was already signalled, otherwise wait for it
                    if (FailureSignal.this.failed) {
                        exceptionSetter.run();
                    } else {
                        FailureSignal.this.pendingFailureSetters.add(exceptionSetter);
                    }
                }
                FutureCallbacks.addCallback(future, new FailureSignalCallback(FailureSignal.this, completer, exceptionSetter), MoreExecutors.directExecutor());
                return "FailureSignal.propagate";
            }
        });
    }

    final void signalFailure() {
        List snapshot;
        synchronized (this.lock) {
            this.failed = true;
            // Setters run from a copy and outside the lock, so callbacks they set off can call
            // removeFailureSetter without disturbing this loop.
            snapshot = BaseImmutableList.copyOf(this.pendingFailureSetters);
            this.pendingFailureSetters.clear();
        }
        int size = snapshot.size();
        for (int i = 0; i < size; i++) {
            ((Runnable) snapshot.get(i)).run();
        }
    }

    final void removeFailureSetter(Runnable runnable) {
        synchronized (this.lock) {
            // After a failure, a setter already run and cleared is allowed to be missing; before
            // any failure, a missing setter throws VerifyException.
            if (!this.pendingFailureSetters.remove(runnable) && !this.failed) {
                throw new VerifyException();
            }
        }
    }
}
