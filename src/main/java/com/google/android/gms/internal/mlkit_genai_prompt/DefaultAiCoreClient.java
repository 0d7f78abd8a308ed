/*
 * Binds to the AiCore service and runs calls on it as ListenableFutures, logging a metric for each
 * call. connect() creates one shared DefaultAiCoreConnection under lock and hands every caller its
 * connection future. runWithConnection waits on that future, takes the service out of the holder
 * on a background executor, and passes it to a RemoteCall built with the function, metric codes
 * and failure message. connect() and runWithConnection re-arm an auto-unbind timer. When the timer
 * fires, when the binder dies, or on close(), unbindService drops the connection and the timer, so
 * the next call binds again.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import android.content.ComponentName;
import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.UserManager;
import android.util.Log;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class DefaultAiCoreClient implements IBinder.DeathRecipient, AiCoreClient {
    static final ComponentName AICORE_SERVICE_COMPONENT;
    /**
     * Multi-user service component; AICORE_SERVICE_COMPONENT shares its package name but names a
     * different class.
     */
    private static final ComponentName AICORE_COMPONENT;
    private final boolean useMultiUserBinding;
    private final Executor executor;
    protected final Context context;
    private final ListeningExecutor listeningExecutor;
    /**
     * Idle delay before unbinding; zero or less turns the auto-unbind timer off.
     */
    private final long autoUnbindMillis;
    private final ScheduledExecutorService scheduler;
    private final UserManager userManager;
    private final boolean enabled;

    /**
     * Guards connection and autoUnbindTask, which connect, scheduleAutoUnbind, isConnected and
     * unbindService read or replace under it.
     */
    private final Object lock = new Object();
    private ScheduledFuture autoUnbindTask;
    private AiCoreConnection connection;
    private final ClockFactory clock;
    private final DurationLogger metricsLogger;
    static final String TAG;
    public static final int defaultVersion;

    static {
        defaultVersion = 0;
        TAG = "zzgn";
        AICORE_COMPONENT = new ComponentName("com.google.android.aicore",
                "com.google.android.apps.aicore.service.multiuser.AiCoreMultiUserService");
        AICORE_SERVICE_COMPONENT = new ComponentName(AICORE_COMPONENT.getPackageName(),
                "com.google.android.apps.aicore.service.AiCoreService");
    }

    protected static final ComponentName getDefaultComponent() {
        return AICORE_COMPONENT;
    }

    @Override
    public final ListeningExecutor getListeningExecutor() {
        return listeningExecutor;
    }

    @Override
    public final Executor getExecutor() {
        return executor;
    }

    @Override
    public final Context getContext() {
        return context;
    }

    @Override
    public final boolean isEnabled() {
        return enabled;
    }

    public DefaultAiCoreClient(AiCoreClientConfig config) {
        DurationLogger logger = new DurationLogger();
        context = config.getContext();
        listeningExecutor = ExecutorFactory.listeningExecutor(config.getListeningExecutor());
        executor = config.getExecutor();
        useMultiUserBinding = config.useMultiUserBinding();
        autoUnbindMillis = config.getAutoUnbindDuration().toMillis();
        scheduler = config.getScheduler();
        // The user manager may be null; then connect always fails with code 601 and isSystemUser
        // returns false.
        userManager = (UserManager) context.getSystemService("user");
        // With no override in the config, the client is enabled.
        enabled = config.getEnabledOverride().orElse(true);
        clock = Clocks.systemClock();
        metricsLogger = Objects.requireNonNull(logger);
    }

    @Override
    public final void binderDied() {
    }

    @Override
    public final void binderDied(IBinder binder) {
        Log.i(TAG, "Binder died for component: ".concat(String.valueOf(binder)));
        this.unbindService();
    }

    private final void scheduleAutoUnbind() {
        long autoUnbindMillis = this.autoUnbindMillis;
        if (autoUnbindMillis <= 0L) {
            return;
        }

        synchronized (this.lock) {
            // Replacing the pending task pushes the deadline back. With a 60000 ms delay, calls at
            // 0 s and 30 s move the unbind from 60 s to 90 s.
            if (this.autoUnbindTask != null) {
                this.autoUnbindTask.cancel(false);
            }

            this.autoUnbindTask = this.scheduler.schedule(new Runnable() {
                @Override
                public final void run() {
                    Log.i(TAG, "Cleaning up due to autoUnbind.");
                    DefaultAiCoreClient.this.unbindService();
                }
            }, autoUnbindMillis, TimeUnit.MILLISECONDS);
        }
    }

    @Override
    public final void close() {
        this.unbindService();
    }

    private final void logMetrics(int eventCode, int featureCode, int stage, MetricsHandle handle, int outcome, int errorCode) {
        MetricsLogger.logEvent(this.metricsLogger, this.clock, eventCode, featureCode, stage, handle, outcome, errorCode);
    }

    private final ListenableFuture runWithConnection(int eventCode, int featureCode, int stage, RemoteFunction function, String message) {
        // Read before connect() so the metric records whether the service was already bound when
        // the call began.
        boolean connected = this.isConnected();
        MetricsHandle handle = new MetricsHandleImpl(new Stopwatch(this.clock), connected);
        this.scheduleAutoUnbind();

        // Waits for the shared connection, then pulls the service out of its holder before the
        // remote call runs on listeningExecutor.
        FutureWrapper serviceFuture = FutureUtils.transform(FutureWrapper.wrap(this.connect()),
                holder -> ((AiCoreServiceHolder) holder).getService(), ExecutorFactory.backgroundExecutor());
        RemoteCall remoteCall = new RemoteCall(this, function, eventCode, featureCode, 5, handle, message);
        return FutureUtils.transformAsync(serviceFuture, remoteCall, this.listeningExecutor);
    }

    final ListenableFuture invokeAndLog(RemoteFunction function, int eventCode,
                                        int featureCode, int stage, MetricsHandle handle,
                                        String message, AiCoreService service) {
        try {
            // Success logs outcome 4 with error 0. Any Exception logs outcome 5 with its AiCore
            // code, or 6 for other exception types.
            Object result = function.invoke(service);
            logMetrics(eventCode, featureCode, stage, handle, 4, 0);
            return FutureUtils.immediate(result);
        } catch (Exception e) {
            boolean isAiCoreException = e instanceof AiCoreException;
            logMetrics(eventCode, featureCode, stage, handle, 5,
                    isAiCoreException ? ((AiCoreException) e).getErrorCode() : 6);
            // Non-AiCore exceptions are wrapped as a not-supported AiCoreException with code 6 and
            // the caller's message, so failures from the function always surface as
            // AiCoreException.
            return isAiCoreException
                    ? FutureUtils.immediateFailed(e)
                    : FutureUtils.immediateFailed(AiCoreException.notSupported(6, message, e));
        }
    }

    @Override
    public final ListenableFuture getFeature(int featureId, int ignored) {
        // The second argument is ignored; FeatureCall is always built with -1 in its place.
        FeatureCall call = new FeatureCall(featureId, -1);
        String message = "AiCore service failed to get feature.";
        return runWithConnection(4, featureId, 5, call, message);
    }

    @Override
    public final ListenableFuture getFeatureStatus(LlmFeature feature) {
        FeatureStatusCall call = new FeatureStatusCall(feature);
        String message = "AiCore service failed to get feature status for ".concat(feature.getName());
        return runWithConnection(6, feature.getMetricsId(), 5, call, message);
    }

    @Override
    public final ListenableFuture getTokenCapacity(LlmFeature feature) {
        TokenCapacityCall call = new TokenCapacityCall(feature);
        String message = "AiCore service failed to get token capacity for ".concat(feature.getName());
        return runWithConnection(5, feature.getMetricsId(), 5, call, message);
    }

    @Override
    public final ListenableFuture downloadFeature(LlmFeature feature, ClientDownloadCallback callback) {
        // Downloads skip runWithConnection: the connection future goes straight to
        // DownloadFeatureCall, with a metrics handle made for this client.
        MetricsHandle handle = MetricsHandle.forClient(this);
        DownloadFeatureCall download = new DownloadFeatureCall(this, feature, callback, handle);
        return FutureUtils.transformAsync(this.connect(), download, this.listeningExecutor);
    }

    @Override
    public final ListenableFuture connect() {
        UserManager userManager = this.userManager;
        // A locked user, or a missing user manager, fails at once with code 601 without binding.
        if (userManager != null && userManager.isUserUnlocked()) {
            AiCoreConnection connection;
            synchronized (this.lock) {
                this.scheduleAutoUnbind();
                connection = this.connection;
                // Only the first caller creates and starts the connection; later callers share its
                // future until unbindService clears the field.
                if (connection == null) {
                    connection = new DefaultAiCoreConnection(this, null);
                    this.connection = connection;
                    connection.startConnection();
                }
            }
            // The future is read outside the lock, so callers wait on it without holding the lock.
            return connection.getConnectionFuture();
        }

        return FutureUtils.immediateFailed(AiCoreException.create(601, "User is not unlocked.", null));
    }

    @Override
    public final ListenableFuture attachMetrics(MetricsHandle handle, ListenableFuture future, int eventCode, int featureCode) {
        // The listener logs when the future completes; the same future is returned so the caller
        // can keep chaining on it.
        FutureUtils.addCallback(future, new JoinMetricsListener(metricsLogger, clock, eventCode, featureCode, handle),
                ExecutorFactory.backgroundExecutor());
        return future;
    }

    public final boolean isConnected() {
        synchronized (this.lock) {
            AiCoreConnection connection = this.connection;
            // A completed connection future counts as connected, whether it succeeded or failed.
            return connection != null && connection.getConnectionFuture().isDone();
        }
    }

    protected final void unbindService() {
        synchronized (this.lock) {
            AiCoreConnection connection = this.connection;
            if (connection != null) {
                // Clearing the field after unbind makes the next connect() create a fresh
                // connection.
                connection.unbind();
                this.connection = null;
            }
            ScheduledFuture autoUnbindTask = this.autoUnbindTask;
            if (autoUnbindTask != null) {
                // cancel(false) lets a timer task that is already running finish its own unbind.
                autoUnbindTask.cancel(false);
                this.autoUnbindTask = null;
            }
        }
    }

    /**
     * Starts the download with a TimedCallback that wraps a DownloadListener, which receives the
     * completer, and a DurationMetricsReporter. The completer is completed here only when starting
     * the download fails.
     */
    final Object requestDownload(AiCoreServiceHolder holder, LlmFeature feature, ClientDownloadCallback callback, MetricsHandle handle, CallbackToFutureAdapter.Completer completer) {
        try {
            holder.getService().download(feature.getFeatureId(),
                    new TimedCallback(new DownloadListener(feature, callback, executor, completer),
                            new DurationMetricsReporter(this, feature, handle), clock));
        } catch (RemoteException e) {
            // A RemoteException is logged as event 10 with error code 6, and the future fails with
            // AiCore code 6.
            Log.e(TAG, "AiCore service failed to download feature ".concat(feature.getName()), e);
            logMetrics(10, feature.getMetricsId(), 5, handle, 5, 6);
            completer.setException(AiCoreException.of(6, "AICore service failed to download feature ".concat(feature.getName()), e));
        } catch (RuntimeException e) {
            // Any other runtime failure uses code 0 for both the metric and the exception.
            Log.e(TAG, "AiCore service failed to download feature due to runtime error ".concat(feature.getName()), e);
            logMetrics(10, feature.getMetricsId(), 5, handle, 5, 0);
            completer.setException(AiCoreException.of(0, "AICore service failed to download feature due to runtime error ".concat(feature.getName()), e));
        }
        // The returned string only labels the future created by CallbackToFutureAdapter.
        return "requestDownloadableFeatureFuture";
    }

    final boolean isSystemUser() {
        UserManager userManager = this.userManager;
        return (userManager != null) && userManager.isSystemUser();
    }

    public final ClockFactory getClock() {
        return this.clock;
    }

    final boolean useMultiUser() {
        return this.useMultiUserBinding;
    }

    final ClockFactory clock() {
        return this.clock;
    }
}
