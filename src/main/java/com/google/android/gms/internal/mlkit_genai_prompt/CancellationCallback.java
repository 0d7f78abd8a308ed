/*
 * Binder interface whose only call, onCancelled, reports a cancellation.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import android.os.IInterface;
import android.os.RemoteException;

public interface CancellationCallback extends IInterface {
  void onCancelled() throws RemoteException;
}
