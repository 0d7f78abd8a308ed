package com.google.android.gms.internal.mlkit_genai_prompt;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

final class FunctionArgumentValueReader {
    // Reads a marshalled FunctionArgumentValue stored as a byte array under the given key.
    public static final FunctionArgumentValue fromBundle(Bundle bundle, String key) {
        Parcel parcel;
        BundleableParcelable result;
        Parcelable.Creator<FunctionArgumentValue> creator = FunctionArgumentValue.CREATOR;
        byte[] byteArray = bundle.getByteArray(key);
        byteArray.getClass();
        parcel = Parcel.obtain();
        try {
            parcel.unmarshall(byteArray, 0, byteArray.length);
            parcel.setDataPosition(0);
            result = creator.createFromParcel(parcel);
            return (FunctionArgumentValue) result;
        } finally {
            parcel.recycle();
        }
    }
}
