/*
 * Binder interface with a single call that registers a callback object with the provider.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import android.os.IInterface;
import android.os.RemoteException;

public interface AiCoreServiceProvider extends IInterface {
    void registerCallback(AiCoreServiceProviderCallback callback) throws RemoteException;
}
