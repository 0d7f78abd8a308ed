/*
 * Reads LabeledFileDescriptor back from a safe parcel. It scans field headers up to the end offset
 * from the object header, then checks that reading stopped exactly there.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads LabeledFileDescriptor. Field 1 is the descriptor and field 2 the text. Both stay null when absent, and
 * other ids are skipped.
 */
public final class LabeledFileDescriptorCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        ParcelFileDescriptor fileDescriptor = null;
        String label = null;
        // Field order does not matter: a parcel with field 2 before field 1 still fills both, and
        // a repeated id keeps the last value.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    // The header's size lets unknown fields be passed over without reading them.
                    SafeParcelReader.skipUnknownField(parcel, header);
                } else {
                    label = SafeParcelReader.createString(parcel, header);
                }
            } else {
                fileDescriptor = SafeParcelReader.createParcelable(parcel, header, ParcelFileDescriptor.CREATOR);
            }
        }
        // Throws when the position does not land exactly on the end offset, for example after a
        // field size that overruns it.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new LabeledFileDescriptor(fileDescriptor, label);
    }

    @Override
    public final Object[] newArray(int size) {
        // Array of null slots for the Parcelable machinery.
        return new LabeledFileDescriptor[size];
    }
}
