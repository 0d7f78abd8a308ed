/*
 * Concrete client settings holding a context, an executor and a timeout, normally filled in by the
 * builder. Everything else is fixed: no multi-user binding, auto-unbind off through a zero
 * duration, a null scheduler and an empty enabled override.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import android.content.Context;
import java.time.Duration;
import java.util.Optional;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/** AiCoreClientConfig built by AiCoreOptionsBuilder. */
public final class AiCoreOptions extends AiCoreClientConfig {
  /** One thread keeps download callbacks in the order the service sent them. */
  private static final ExecutorService DEFAULT_EXECUTOR =
      Executors.newSingleThreadExecutor(
          r -> {
            Thread t = new Thread(r, "aicore-client");
            // A daemon thread does not keep the JVM from exiting.
            t.setDaemon(true);
            return t;
          });

  private final Context context;
  private final ExecutorService executor;
  /**
   * The timeout has no getter in the config type, so code in this package reads the field
   * directly.
   */
  final Duration timeout;

  AiCoreOptions(Context context, ExecutorService executor, Duration timeout) {
    this.context = context;
    // A null executor falls back to the one shared static thread, so all such options queue their
    // work in a single order.
    this.executor = executor != null ? executor : DEFAULT_EXECUTOR;
    this.timeout = timeout;
  }

  public static AiCoreOptionsBuilder builder(Context context) {
    return new AiCoreOptionsBuilder(context);
  }

  @Override
  public Context getContext() {
    return context;
  }

  @Override
  public ExecutorService getExecutor() {
    return executor;
  }

  @Override
  public Executor getListeningExecutor() {
    // The same executor serves as both the plain and the listening executor.
    return executor;
  }

  @Override
  public boolean useMultiUserBinding() {
    return false;
  }

  @Override
  public Duration getAutoUnbindDuration() {
    return Duration.ZERO;
  }

  @Override
  public ScheduledExecutorService getScheduler() {
    return null;
  }

  @Override
  public Optional<Boolean> getEnabledOverride() {
    return Optional.empty();
  }
}
