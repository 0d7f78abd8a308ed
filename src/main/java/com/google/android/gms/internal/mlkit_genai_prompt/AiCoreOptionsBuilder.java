/*
 * Collects the settings for AiCoreOptions. The timeout starts at one minute and the executor at
 * null, which AiCoreOptions replaces with its shared single thread. Each setter returns the
 * builder so calls can be chained.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import android.content.Context;
import java.time.Duration;
import java.util.concurrent.ExecutorService;

public final class AiCoreOptionsBuilder {
  private final Context context;
  private ExecutorService executor;
  private Duration timeout = Duration.ofMinutes(1);

  AiCoreOptionsBuilder(Context context) {
    this.context = context;
  }

  public AiCoreOptionsBuilder setTimeout(Duration timeout) {
    this.timeout = timeout;
    return this;
  }

  public AiCoreOptionsBuilder setExecutor(ExecutorService executor) {
    this.executor = executor;
    return this;
  }

  public AiCoreOptions build() {
    return new AiCoreOptions(context, executor, timeout);
  }
}
