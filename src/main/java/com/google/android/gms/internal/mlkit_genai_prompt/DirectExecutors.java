package com.google.android.gms.internal.mlkit_genai_prompt;

import com.google.common.util.concurrent.MoreExecutors;
import java.util.concurrent.Executor;

public final class DirectExecutors {
  public static Executor directExecutor() {
    return MoreExecutors.directExecutor();
  }
}
