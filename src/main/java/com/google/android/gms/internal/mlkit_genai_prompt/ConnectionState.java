package com.google.android.gms.internal.mlkit_genai_prompt;

import com.google.common.util.concurrent.ListenableFuture;

/** Lives as long as one connection; closing it fails the calls still running over it. */
final class ConnectionState extends FailureSignal {
  void close() {
    signalFailure();
  }

  ListenableFuture failOnClose(ListenableFuture future, Supplier failure) {
    return propagate(future, failure);
  }
}
