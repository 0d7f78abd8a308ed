/*
 * Starts a connection by binding the AiCore component and, once bound, registers an
 * AiCoreServiceCallback with the provider the binder yields. Each failure, whether a refused bind,
 * a null provider or a RemoteException on register, is passed to handleConnectionError.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

/** Binds the AiCore service provider and asks it for the service. */
final class DefaultAiCoreConnection extends AiCoreConnection {
  DefaultAiCoreConnection(DefaultAiCoreClient owner, Object unused) {
    super(owner);
  }

  @Override
  void startConnection() {
    // The start time is taken before bind, so the measured span includes the binding itself.
    synchronized (lock) {
      connectStartTime = new Stopwatch(clock);
    }
    Intent intent = new Intent().setComponent(DefaultAiCoreClient.getDefaultComponent());
    if (!bind(intent)) {
      handleConnectionError(AiCoreException.notAvailable("AiCore service is not available."));
    }
  }

  @Override
  public void onServiceConnected(ComponentName name, IBinder binder) {
    AiCoreServiceProvider provider = AiCoreServiceProviderStub.asInterface(binder);
    if (provider == null) {
      handleConnectionError(AiCoreException.create(605, "AiCore service returns null on binding.", null));
      return;
    }
    try {
      provider.registerCallback(new AiCoreServiceCallback(this));
    } catch (RemoteException e) {
      handleConnectionError(AiCoreException.create(6, "AiCore service provider failed.", e));
    }
  }
}
