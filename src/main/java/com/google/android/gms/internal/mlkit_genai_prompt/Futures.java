/*
 * Static pass-throughs to Guava's Futures that accept the client's ResultMapper and AsyncMapper
 * types, adapting each with a method reference to the function interface Guava expects. The
 * immediate variants return futures already completed with the value or error.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.Executor;

/** Future helpers of the client, over Guava's. */
final class Futures {
  static ListenableFuture immediateFuture(Object value) {
    return com.google.common.util.concurrent.Futures.immediateFuture(value);
  }

  static ListenableFuture immediateFailedFuture(Throwable error) {
    return com.google.common.util.concurrent.Futures.immediateFailedFuture(error);
  }

  static ListenableFuture transform(ListenableFuture future, ResultMapper mapper, Executor executor) {
    return com.google.common.util.concurrent.Futures.transform(future, mapper::apply, executor);
  }

  static ListenableFuture transformAsync(
      ListenableFuture future, AsyncMapper mapper, Executor executor) {
    return com.google.common.util.concurrent.Futures.transformAsync(future, mapper::apply, executor);
  }

  /**
   * Only a failure of the given type reaches mapper, and the future it returns replaces the
   * result; successes and other failures pass through unchanged.
   */
  static ListenableFuture catchingAsync(
      ListenableFuture future, Class<Throwable> type, AsyncMapper mapper, Executor executor) {
    return com.google.common.util.concurrent.Futures.catchingAsync(
        future, type, mapper::apply, executor);
  }
}
