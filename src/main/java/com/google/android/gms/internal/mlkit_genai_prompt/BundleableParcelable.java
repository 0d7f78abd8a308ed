package com.google.android.gms.internal.mlkit_genai_prompt;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

public interface BundleableParcelable extends SafeParcelable {
    /**
     * Stores the parcel's bytes in the bundle under key str.
     */
    static void writeToBundle(SafeParcelable safeParcelable, Bundle bundle, String str) {
        if (safeParcelable instanceof BundleWriteListener) {
            ((BundleWriteListener) safeParcelable).onBeforeWriteToBundle();
        }
        Parcel obtain = Parcel.obtain();
        safeParcelable.writeToParcel(obtain, 0);
        bundle.putByteArray(str, obtain.marshall());
        // Recycle only after marshall, since a recycled Parcel may be handed out again.
        obtain.recycle();
    }
}
