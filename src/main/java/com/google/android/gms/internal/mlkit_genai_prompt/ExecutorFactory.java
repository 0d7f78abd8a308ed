/*
 * listeningExecutor adapts a plain Executor through a method reference, and backgroundExecutor
 * runs each task directly on the calling thread.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import com.google.common.util.concurrent.MoreExecutors;
import java.util.concurrent.Executor;

final class ExecutorFactory {
  static ListeningExecutor listeningExecutor(Executor executor) {
    return executor::execute;
  }

  static Executor backgroundExecutor() {
    return MoreExecutors.directExecutor();
  }
}
