/*
 * Receives binder transactions for the provider callback and turns each into a call on the
 * subclass's callback methods. Code 2 carries a service binder, which becomes an AiCoreService
 * before onServiceProvided runs. Code 3 carries an error reason and message for onError. Every
 * handled code returns true.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import android.os.RemoteException;

public abstract class AiCoreServiceProviderCallbackStub
    extends com.google.android.gms.internal.mlkit_genai_prompt.BinderStub
    implements com.google.android.gms.internal.mlkit_genai_prompt.AiCoreServiceProviderCallback {
    public AiCoreServiceProviderCallbackStub() {
        super("com.google.android.apps.aicore.aidl.IAiCoreServiceProviderCallback");
    }

    @Override
    protected final boolean dispatchTransaction(int code, android.os.Parcel data, android.os.Parcel reply, int flags)
            throws RemoteException {
        switch (code) {
            case 2:
                com.google.android.gms.internal.mlkit_genai_prompt.AiCoreService service;
                android.os.IBinder binder = data.readStrongBinder();
                // A null binder in the parcel reaches onServiceProvided as a null service.
                if (binder == null) {
                    service = null;
                } else {
                    // A binder whose object lives in this process yields that local object, which
                    // is used directly; any other binder is wrapped in a new AiCoreServiceProxy.
                    android.os.IInterface localInterface =
                            binder.queryLocalInterface(
                                    "com.google.android.apps.aicore.aidl.IAICoreService");
                    service =
                            localInterface instanceof
                                    com.google.android.gms.internal.mlkit_genai_prompt.AiCoreService
                                    ? ((com.google.android.gms.internal.mlkit_genai_prompt.AiCoreService)
                                            localInterface)
                                    : new AiCoreServiceProxy(binder);
                }
                com.google.android.gms.internal.mlkit_genai_prompt.ParcelHelper.enforceNoDataAvail(data);
                onServiceProvided(service);
                return true;
            case 3:
                // Parcel reads are sequential, so the int reason must be read before the message
                // string, in the order they were written.
                int reason = data.readInt();
                String message = data.readString();
                com.google.android.gms.internal.mlkit_genai_prompt.ParcelHelper.enforceNoDataAvail(data);
                onError(reason, message);
                return true;
            // Any other code, including 1, returns false without reading the parcel.
            default:
                return false;
        }
    }
}
