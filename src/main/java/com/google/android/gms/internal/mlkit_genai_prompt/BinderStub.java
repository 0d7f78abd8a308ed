/*
 * Base for binder stubs that registers itself under its descriptor, so a same-process
 * queryLocalInterface with that descriptor returns this object, and that routes each incoming
 * transaction to dispatchTransaction first.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Base of the client's binder stubs: a same-process caller gets the stub itself. */
public abstract class BinderStub extends Binder implements IInterface {
  protected BinderStub(String descriptor) {
    if (descriptor != null) {
      attachInterface(this, descriptor);
    }
  }

  @Override
  public IBinder asBinder() {
    return this;
  }

  @Override
  protected boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException {
    // A subclass returns true for codes it handles; false falls back to Binder's own handling of
    // the code.
    return dispatchTransaction(code, data, reply, flags) || super.onTransact(code, data, reply, flags);
  }

  protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException {
    return false;
  }
}
