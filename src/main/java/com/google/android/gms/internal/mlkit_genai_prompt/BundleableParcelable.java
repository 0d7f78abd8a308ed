/*
 * Lets a SafeParcelable be stored in a Bundle as marshalled parcel bytes under a key, and gives it
 * a hook to prepare itself first.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

public interface BundleableParcelable extends SafeParcelable {
    /**
     * Stores the parcel's bytes in the bundle under key.
     */
    static void writeToBundle(SafeParcelable safeParcelable, Bundle bundle, String key) {
        if (safeParcelable instanceof BundleWriteListener) {
            ((BundleWriteListener) safeParcelable).onBeforeWriteToBundle();
        }
        Parcel parcel = Parcel.obtain();
        safeParcelable.writeToParcel(parcel, 0);
        // marshall runs before recycle, because a recycled parcel goes back to the pool and its
        // data can be reused.
        bundle.putByteArray(key, parcel.marshall());
        parcel.recycle();
    }
}
