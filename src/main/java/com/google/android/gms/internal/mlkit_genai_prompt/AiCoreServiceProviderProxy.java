/*
 * Wraps a Binder from another process as a provider. asBinder returns it unchanged, and
 * registerCallback always throws RemoteException, so no callback is ever registered through this
 * proxy.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import android.os.IBinder;
import android.os.RemoteException;

/** A provider in another process; only a same-process provider is served. */
final class AiCoreServiceProviderProxy implements AiCoreServiceProvider {
  private final IBinder remote;

  AiCoreServiceProviderProxy(IBinder remote) {
    this.remote = remote;
  }

  @Override
  public IBinder asBinder() {
    return remote;
  }

  @Override
  public void registerCallback(AiCoreServiceProviderCallback callback) throws RemoteException {
    throw new RemoteException("AiCore service provider is not in this process");
  }
}
