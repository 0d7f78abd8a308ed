/*
 * Wraps a remote Binder as an AiCoreService. Only asBinder works, returning the wrapped Binder;
 * every service call throws RemoteException. Callers therefore see the same failure for version,
 * features, status, capacity, downloads, inference and token counts.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import android.os.IBinder;
import android.os.RemoteException;

/** A service in another process; only a same-process service is served. */
final class AiCoreServiceProxy implements AiCoreService {
  private final IBinder remote;

  AiCoreServiceProxy(IBinder remote) {
    this.remote = remote;
  }

  @Override
  public IBinder asBinder() {
    return remote;
  }

  /**
   * Each call builds a new exception, so each one carries the stack trace of its own call.
   */
  private static RemoteException remote() {
    return new RemoteException("AiCore service is not in this process");
  }

  @Override
  public int getVersion() throws RemoteException {
    throw remote();
  }

  @Override
  public AiCoreFeature getFeature(int featureId, int control) throws RemoteException {
    throw remote();
  }

  @Override
  public int getFeatureStatus(int featureId) throws RemoteException {
    throw remote();
  }

  @Override
  public int getTokenCapacity(int featureId) throws RemoteException {
    throw remote();
  }

  @Override
  public void download(int featureId, AiCoreDownloadCallback callback) throws RemoteException {
    throw remote();
  }

  @Override
  public void runInference(int featureId, LlmRequestParcel request, StreamingResponseCallback callback) throws RemoteException {
    throw remote();
  }

  @Override
  public int countTokens(int featureId, LlmRequestParcel request) throws RemoteException {
    throw remote();
  }

  @Override
  public int[] getAvailableFeatures(int featureId) throws RemoteException {
    throw remote();
  }
}
