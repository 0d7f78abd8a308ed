/*
 * Parcelable pairing a byte array with a text label, written as safe-parcel fields 1 and 2;
 * LabeledBytesCreator supplies instances read from a parcel.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class LabeledBytes extends AbstractSafeParcelable implements BundleableParcelable {
    public static final Parcelable.Creator<LabeledBytes> CREATOR = new LabeledBytesCreator();
    private final byte[] bytes;
    private final String label;

    /**
     * Keeps the array reference as given, so later changes to the caller's array show up when it
     * is parceled.
     */
    LabeledBytes(byte[] bytes, String label) {
        this.bytes = bytes;
        this.label = label;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // Field ids 1 and 2 must match those the creator reads.
        SafeParcelWriter.writeByteArray(parcel, 1, this.bytes, false);
        SafeParcelWriter.writeString(parcel, 2, this.label, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
