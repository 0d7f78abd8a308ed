package com.google.android.gms.internal.mlkit_genai_prompt;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class StringListParcelCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new StringListParcel[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned value is the end position of this object's data.
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        ArrayList arrayList = null;
        // Fields may come in any order; a repeated field 1 overwrites the earlier list.
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(readHeader) != 1) {
                // Unknown ids are skipped so data with extra fields still parses.
                SafeParcelReader.skipUnknownField(parcel, readHeader);
            } else {
                arrayList = SafeParcelReader.createTypedList(parcel, readHeader, StringParcel.CREATOR);
            }
        }
        // Throws if reading ran past the object's declared end.
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new StringListParcel(arrayList);
    }
}
