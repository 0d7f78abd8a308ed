/*
 * Kotlin callback that cancels the held future without interrupting it, whatever cause it
 * receives, then returns Unit.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import com.google.common.util.concurrent.ListenableFuture;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CancelFutureOnCompletion implements Function1 {
    final ListenableFuture future;

    public CancelFutureOnCompletion(ListenableFuture future) {
        this.future = future;
    }

    @Override
    public final Object invoke(Object cause) {
        // Passing false means work that is already running is not interrupted.
        this.future.cancel(false);
        return Unit.INSTANCE;
    }
}
