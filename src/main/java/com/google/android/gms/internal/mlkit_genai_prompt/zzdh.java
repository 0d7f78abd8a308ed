package com.google.android.gms.internal.mlkit_genai_prompt;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

final class zzdh {
    // Reads a marshalled zzdi stored as a byte array under the given key.
    public static final zzdi zza(Bundle bundle, String key) {
        Parcel parcel;
        zzac result;
        Parcelable.Creator<zzdi> creator = zzdi.CREATOR;
        byte[] byteArray = bundle.getByteArray(key);
        byteArray.getClass();
        parcel = Parcel.obtain();
        try {
            parcel.unmarshall(byteArray, 0, byteArray.length);
            parcel.setDataPosition(0);
            result = creator.createFromParcel(parcel);
            return (zzdi) result;
        } finally {
            parcel.recycle();
        }
    }
}
