/*
 * Rebuilds a zzct from a Parcel written in the safe-parcel layout, and supplies typed arrays for
 * it. The reader walks field headers up to the end offset taken from the object header. It stores
 * three ints and three floats by field id and skips any other id.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class zzcu implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // validateObjectHeader returns the absolute position where this object's data ends, and
        // the loop below stops there so it never reads into data that follows this object.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Fields absent from the parcel keep these zero defaults, so a parcel holding only field 2
        // yields zero for the other five values.
        float float4 = 0.0f;
        float float5 = 0.0f;
        float float6 = 0.0f;
        int int1 = 0;
        int int2 = 0;
        int int3 = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    int1 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    int2 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    int3 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    float4 = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 5:
                    float5 = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 6:
                    float6 = SafeParcelReader.readFloat(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzct(int1, int2, int3, float4, float5, float6);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzct[size];
    }
}
