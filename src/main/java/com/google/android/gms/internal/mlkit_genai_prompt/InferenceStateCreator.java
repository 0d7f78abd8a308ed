/*
 * Rebuilds InferenceState from a safe parcel by walking field headers up to the end offset given
 * by the object header.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads InferenceState. Only field 1 is recognised, and a parcel without it yields a InferenceState holding null.
 */
public final class InferenceStateCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        ParcelFileDescriptor fileDescriptor = null;
        // Each pass consumes one whole field; if field 1 appears twice, the later one wins.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(header) != 1) {
                // The header carries the field size, so unknown ids are stepped over without
                // breaking the read.
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                fileDescriptor = SafeParcelReader.createParcelable(parcel, header, ParcelFileDescriptor.CREATOR);
            }
        }
        // Throws if reading did not stop exactly at the end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new InferenceState(fileDescriptor);
    }

    @Override
    public final Object[] newArray(int size) {
        // Slots start null.
        return new InferenceState[size];
    }
}
