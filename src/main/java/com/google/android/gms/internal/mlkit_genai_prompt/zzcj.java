/*
 * Rebuilds zzci objects from parcels written by zzci.writeToParcel, reading tagged fields up to
 * the object's end offset and handing them to zzci's constructor. Fields missing from the parcel
 * keep their defaults: null for objects and zero for numbers. Unknown field ids are skipped, so a
 * parcel with extra fields still decodes.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class zzcj implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Reads the object header and returns the offset where this object ends; the loop below
        // reads fields until that point.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        float topP = 0.0f;
        Bundle parameters = null;
        StringListParcel safety = null;
        ArrayList functionCalls = null;
        int topK = 0;
        String modelName = null;
        float temperature = 0.0f;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // Field ids here must match the ids zzci writes, or values land in the wrong
            // constructor argument.
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    modelName = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    temperature = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 3:
                    topK = SafeParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    topP = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 5:
                    parameters = SafeParcelReader.createBundle(parcel, header);
                    break;
                case 6:
                    safety = SafeParcelReader.createParcelable(parcel, header, StringListParcel.CREATOR);
                    break;
                case 7:
                    // Elements are decoded as FunctionCallParcel, which fixes the element type zzci may write.
                    functionCalls = SafeParcelReader.createTypedList(parcel, header, FunctionCallParcel.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if reading did not stop exactly at the end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzci(modelName, temperature, topK, topP, parameters, safety, functionCalls);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzci[size];
    }
}
