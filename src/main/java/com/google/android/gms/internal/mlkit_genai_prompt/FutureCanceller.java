/*
 * A Runnable that cancels the future it was built with; cancel(false) leaves an already running
 * task uninterrupted.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import com.google.common.util.concurrent.ListenableFuture;

final class FutureCanceller implements Runnable {
    private final ListenableFuture future;

    @Override
    public final void run() {
        this.future.cancel(false);
    }

    FutureCanceller(ListenableFuture future) {
        this.future = future;
    }
}
