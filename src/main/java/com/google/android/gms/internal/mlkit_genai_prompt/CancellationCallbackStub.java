package com.google.android.gms.internal.mlkit_genai_prompt;

import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder stub registered under the AiCore ICancellationCallback descriptor.
 */
public abstract class CancellationCallbackStub extends BinderStub implements CancellationCallback {
  public CancellationCallbackStub() {
    super("com.google.android.apps.aicore.aidl.ICancellationCallback");
  }

  @Override
  protected final boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException {
    // Code 2 calls onCancelled and is reported as handled; other codes return false.
    if (code == 2) {
      onCancelled();
      return true;
    }
    return false;
  }
}
