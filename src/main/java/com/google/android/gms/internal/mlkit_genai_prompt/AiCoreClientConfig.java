/*
 * Abstract settings a client reads: context, a plain and a listening executor, the multi-user
 * binding flag, the auto-unbind delay, a scheduler, and an Optional override of the enabled state.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import android.content.Context;
import java.time.Duration;
import java.util.Optional;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

/** Settings of AiCoreClient2. */
public abstract class AiCoreClientConfig {
  public abstract Context getContext();

  public abstract Executor getExecutor();

  public abstract Executor getListeningExecutor();

  public abstract boolean useMultiUserBinding();

  /** Zero turns auto-unbind off. */
  public abstract Duration getAutoUnbindDuration();

  public abstract ScheduledExecutorService getScheduler();

  public abstract Optional<Boolean> getEnabledOverride();
}
