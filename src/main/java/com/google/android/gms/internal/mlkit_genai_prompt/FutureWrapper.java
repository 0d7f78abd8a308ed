/*
 * A ListenableFuture that forwards each call to its delegate; wrap hands back a FutureWrapper
 * unchanged, so repeated wrapping never stacks wrappers.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import com.google.common.util.concurrent.ForwardingListenableFuture;
import com.google.common.util.concurrent.ListenableFuture;

final class FutureWrapper extends ForwardingListenableFuture.SimpleForwardingListenableFuture {
  private FutureWrapper(ListenableFuture delegate) {
    super(delegate);
  }

  static FutureWrapper wrap(ListenableFuture future) {
    return future instanceof FutureWrapper ? (FutureWrapper) future : new FutureWrapper(future);
  }
}
