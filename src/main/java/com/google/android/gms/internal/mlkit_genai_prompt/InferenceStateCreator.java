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
        ParcelFileDescriptor parcelFileDescriptor = null;
        while (parcel.dataPosition() < end) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            // Any other id is skipped by its header size instead of failing, so extra fields are
            // tolerated.
            if (SafeParcelReader.getFieldId(readHeader) != 1) {
                SafeParcelReader.skipUnknownField(parcel, readHeader);
            } else {
                parcelFileDescriptor = SafeParcelReader.createParcelable(parcel, readHeader, ParcelFileDescriptor.CREATOR);
            }
        }
        // Throws if the position is not exactly at end after the loop.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new InferenceState(parcelFileDescriptor);
    }

    @Override
    public final Object[] newArray(int size) {
        return new InferenceState[size];
    }
}
