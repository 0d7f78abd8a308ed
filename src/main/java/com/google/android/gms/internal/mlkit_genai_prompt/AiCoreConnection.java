/*
 * Manages one Android service binding and exposes its outcome as a future that either resolves to
 * a service holder or fails with an AiCoreException. Subclasses begin the attempt in
 * startConnection, usually through bind. Framework and provider callbacks all end in onConnected
 * or handleConnectionError, which complete the current connectionFuture under the shared lock.
 * Once unbind sets the unbound flag, later connect, disconnect and error callbacks are only
 * logged. Two stopwatches time the connect attempt and the linked period; each is logged once and
 * then cleared.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.RemoteException;
import android.util.Log;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.concurrent.ExecutionException;

public abstract class AiCoreConnection implements ServiceConnection {
    /**
     * Replaced by resetConnection, so it is read and swapped only while holding lock.
     */
    protected ConnectionFuture connectionFuture;
    final DefaultAiCoreClient owner;
    /**
     * Guards connectionFuture, state, both stopwatches and unbound.
     */
    protected final Object lock = new Object();
    /**
     * When non-null, it is logged and cleared by whichever of onConnected or handleConnectionError
     * runs first.
     */
    protected Stopwatch connectStartTime = null;
    protected Stopwatch linkStartTime = null;
    /**
     * One-way flag: set only in unbind and never cleared here.
     */
    private boolean unbound = false;
    /**
     * Closed on disconnect or unbind; the holder handed to callers carries the state that was
     * current when the service connected.
     */
    protected ConnectionState state = new ConnectionState();

    protected final ClockFactory clock;

    AiCoreConnection(DefaultAiCoreClient owner) {
        this.owner = Objects.requireNonNull(owner);
        this.clock = this.owner.clock();

        // Creates the first future, so connectionFuture is non-null from construction on; owner
        // must be checked and stored first because its clock is read above.
        resetConnection();
    }

    /**
     * Clearing linkStartTime after logging means binding death, disconnect and unbind together log
     * a link at most once; the lock is reentrant, so callers already holding it are fine.
     */
    private final void logLinkedDuration() {
        synchronized (this.lock) {
            Stopwatch linked = this.linkStartTime;
            if (linked != null) {
                DurationLogger.logDuration(Stopwatch.elapsed(linked, new Stopwatch(this.clock)));
                this.linkStartTime = null;
            }
        }
    }

    @Override
    public final void onBindingDied(ComponentName name) {
        this.logLinkedDuration();
        // The linked period is logged before the error path; handleConnectionError then unbinds
        // through the owner.
        this.handleConnectionError(AiCoreException.create(603, "AiCore service binding died.", null));
    }

    @Override
    public final void onNullBinding(ComponentName name) {
        // No link was ever started here, so there is no linked duration to log.
        this.handleConnectionError(AiCoreException.create(605, "AiCore service returns null on binding.", null));
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        synchronized (this.lock) {
            // The old state is closed and its future failed with 602 before the reset, so waiters
            // on the old future see the failure and the next getConnectionFuture gets a fresh one.
            if (!this.unbound) {
                this.logLinkedDuration();
                this.state.close();
                this.connectionFuture.setException(AiCoreException.create(602, "AiCore service disconnected.", null));
                this.resetConnection();
            } else {
                Log.i(DefaultAiCoreClient.TAG, "Connection was already unbound; ignoring late onServiceDisconnected.");
            }
        }
    }

    /**
     * Does not close the previous state; callers that need that close it before calling.
     */
    final void resetConnection() {
        synchronized (this.lock) {
            this.connectionFuture = ConnectionFuture.create();
            this.state = new ConnectionState();
        }
    }

    final void unbind() {
        synchronized (this.lock) {
            // Makes unbind idempotent; a second call does nothing.
            if (!this.unbound) {
                this.unbound = true;
                this.logLinkedDuration();
                ConnectionFuture future = this.connectionFuture;
                // A still-pending future is failed with 602 so its waiters get an error instead of
                // no result.
                if (future != null && !future.isDone()) {
                    this.connectionFuture.setException(AiCoreException.create(602,
                            "AICore service disconnected: Client unbound before the service connected.", null));
                } else {
                    ConnectionFuture current = this.connectionFuture;
                    // A done future may hold an exception; getDone then throws ExecutionException,
                    // which is caught below.
                    if (current != null && current.isDone() && !this.connectionFuture.isCancelled()) {
                        DefaultAiCoreClient owner = this.owner;
                        // Death recipients are only linked for non-system users.
                        if (!owner.isSystemUser()) {
                            try {
                                ((AiCoreServiceHolder) FutureUtils.getDone(this.connectionFuture))
                                        .getService().asBinder().unlinkToDeath(owner, 0);
                            } catch (NoSuchElementException e) {
                                Log.w(DefaultAiCoreClient.TAG,
                                        "Attempted to unlink a death recipient that was not registered. This is safe to ignore.",
                                        e);
                            } catch (ExecutionException | RuntimeException e) {
                                Log.e(DefaultAiCoreClient.TAG,
                                        "Failed to get service for unbind, unable to call unlinkToDeath. Cause: ", e);
                            }
                        }
                    }
                }

                // Runs whether or not the service ever connected, followed by closing the current
                // state.
                this.owner.context.unbindService(this);
                this.state.close();
            }
        }
    }

    /**
     * Multi-user clients add BIND_IMPORTANT to BIND_AUTO_CREATE; the result is whatever
     * bindService reports.
     */
    protected final boolean bind(Intent intent) {
        DefaultAiCoreClient owner = this.owner;
        int flags = owner.useMultiUser()
                ? Context.BIND_AUTO_CREATE | Context.BIND_IMPORTANT
                : Context.BIND_AUTO_CREATE;
        return owner.context.bindService(intent, this, flags);
    }

    /**
     * A cancelled future is swapped for a fresh one, so one caller's cancel does not fail later
     * callers; a future failed with an exception is returned unchanged.
     */
    final ListenableFuture getConnectionFuture() {
        ConnectionFuture future;
        synchronized (this.lock) {
            if (this.connectionFuture.isCancelled()) {
                this.resetConnection();
            }

            future = this.connectionFuture;
        }
        return future;
    }

    protected final void onConnected(AiCoreService service) {
        synchronized (this.lock) {
            if (!this.unbound) {
                Stopwatch pending = this.connectStartTime;
                if (pending != null) {
                    // Logs the connect attempt with codes 4 and 0.
                    DurationLogger.logDurationWithCode(Stopwatch.elapsed(pending, new Stopwatch(this.clock)), 4, 0);
                    this.connectStartTime = null;
                }

                // Starts timing the linked period that logLinkedDuration later reports.
                this.linkStartTime = new Stopwatch(this.clock);
                // The future is completed before the death link is tried; a link failure then goes
                // to handleConnectionError, which unbinds through the owner.
                this.connectionFuture.set(AiCoreServiceHolder.of(service, this.state));

                DefaultAiCoreClient owner = this.owner;
                if (!owner.isSystemUser()) {
                    try {
                        service.asBinder().linkToDeath(owner, 0);
                    } catch (RemoteException e) {
                        handleConnectionError(AiCoreException.create(6,
                                "AICore service died before linking death recipient.", e));
                    }
                }
                return;
            }
            // Reached only when unbind already ran.
            Log.i(DefaultAiCoreClient.TAG, "Connection was already unbound; ignoring late AICore service connection.");
        }
    }

    protected final void handleConnectionError(AiCoreException error) {
        synchronized (this.lock) {
            if (this.unbound) {
                Log.i(DefaultAiCoreClient.TAG, "Connection was already unbound; ignoring late handleConnectionError.");
                return;
            }
            Stopwatch pending = this.connectStartTime;
            if (pending != null) {
                // Logs the connect attempt with code 5 and the error's own code, e.g. 603 for a
                // dead binding.
                DurationLogger.logDurationWithCode(Stopwatch.elapsed(pending, new Stopwatch(this.clock)), 5,
                        error.getErrorCode());
                this.connectStartTime = null;
            }

            this.connectionFuture.setException(error);
        }
        // Called after the synchronized block ends here, though callers such as onConnected may
        // still hold the lock.
        this.owner.unbindService();
    }

    /**
     * Subclasses begin a connection attempt here; bind is the helper provided for it.
     */
    abstract void startConnection();
}
