/*
 * Public entry that forwards to FutureUtils.addCallback, which reports the future's outcome to the
 * callback on the given executor.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.Executor;

public final class FutureCallbacks {
  public static void addCallback(ListenableFuture future, FutureCallback callback, Executor executor) {
    FutureUtils.addCallback(future, callback, executor);
  }
}
