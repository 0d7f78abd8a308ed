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
        // Only codes 2 and 3 are handled. Any other code returns false, which reports it as
        // unhandled.
        switch (code) {
            case 2:
                com.google.android.gms.internal.mlkit_genai_prompt.AiCoreService arg0;
                // A null binder is passed on as a null service rather than rejected.
                android.os.IBinder iBinder = data.readStrongBinder();
                if (iBinder == null) {
                    arg0 = null;
                } else {
                    android.os.IInterface queryLocalInterface =
                            iBinder.queryLocalInterface(
                                    "com.google.android.apps.aicore.aidl.IAICoreService");
                    // A same-process service is used directly, and a remote one is wrapped in a
                    // proxy.
                    arg0 =
                            queryLocalInterface instanceof
                                    com.google.android.gms.internal.mlkit_genai_prompt.AiCoreService
                                    ? ((com.google.android.gms.internal.mlkit_genai_prompt.AiCoreService)
                                            queryLocalInterface)
                                    : new AiCoreServiceProxy(iBinder);
                }
                // Runs after all arguments are read and before the callback fires.
                com.google.android.gms.internal.mlkit_genai_prompt.ParcelHelper.enforceNoDataAvail(data);
                onServiceProvided(arg0);
                return true;
            case 3:
                // Arguments must be read in the order they were written: the int first, then the
                // string.
                int arg02 = data.readInt();
                String arg1 = data.readString();
                com.google.android.gms.internal.mlkit_genai_prompt.ParcelHelper.enforceNoDataAvail(data);
                onError(arg02, arg1);
                return true;
            default:
                return false;
        }
    }
}
