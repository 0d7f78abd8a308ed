/*
 * Static helpers over Guava futures. transform goes through the local Futures class and returns a
 * FutureWrapper, the immediate helpers return completed futures, and addCallback turns completion
 * into one onSuccess or onFailure call.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/** Future helpers of the AiCore client, over Guava's. */
final class FutureUtils {
  static FutureWrapper transform(ListenableFuture future, ResultMapper mapper, Executor executor) {
    return FutureWrapper.wrap(Futures.transform(future, mapper, executor));
  }

  static ListenableFuture transformAsync(
      ListenableFuture future, AsyncFunction function, Executor executor) {
    return com.google.common.util.concurrent.Futures.transformAsync(
        future, function::apply, executor);
  }

  static ListenableFuture immediate(Object value) {
    return Futures.immediateFuture(value);
  }

  static ListenableFuture immediateFailed(Throwable error) {
    return Futures.immediateFailedFuture(error);
  }

  static void addCallback(ListenableFuture future, FutureCallback callback, Executor executor) {
    // The listener runs once the future is done, so getDone never waits. An ExecutionException is
    // unwrapped to its cause, while a RuntimeException, such as the CancellationException of a
    // cancelled future, goes to onFailure unchanged.
    future.addListener(
        () -> {
          Object result;
          try {
            result = getDone(future);
          } catch (ExecutionException e) {
            callback.onFailure(e.getCause());
            return;
          } catch (RuntimeException e) {
            callback.onFailure(e);
            return;
          }
          // This call sits outside the try, so an exception thrown by onSuccess itself never
          // reaches onFailure.
          callback.onSuccess(result);
        },
        executor);
  }

  static Object getDone(Future future) throws ExecutionException {
    return com.google.common.util.concurrent.Futures.getDone(future);
  }
}
