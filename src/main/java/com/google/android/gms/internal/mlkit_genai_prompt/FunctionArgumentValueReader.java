package com.google.android.gms.internal.mlkit_genai_prompt;

import android.os.Bundle;
import android.os.Parcel;

final class FunctionArgumentValueReader {
    // Reads a marshalled FunctionArgumentValue stored as a byte array under the given key.
    public static final FunctionArgumentValue fromBundle(Bundle bundle, String key) {
        byte[] byteArray = bundle.getByteArray(key);
        byteArray.getClass();
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(byteArray, 0, byteArray.length);
            parcel.setDataPosition(0);
            return FunctionArgumentValue.CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }
}
