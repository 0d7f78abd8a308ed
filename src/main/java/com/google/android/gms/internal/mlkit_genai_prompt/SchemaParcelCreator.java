/*
 * Rebuilds a SchemaParcel from a safe-parcel stream. createFromParcel reads the object header to
 * find where this object's data ends. It then walks field headers up to that point, storing each
 * field id 1 to 20 in a local and skipping any other id. Fields may come in any order, and an
 * absent field stays null, except type, which stays 0. The locals go to the SchemaParcel
 * constructor in field-id order, so changing a field id means changing both the switch and that
 * argument list.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class SchemaParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end is the position just past this object's data, and the loop below stops there.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        Bundle properties = null;
        String zzs = null;
        Boolean nullable = null;
        ArrayList<String> enumValues = null;
        SchemaParcel items = null;
        Long maxItems = null;
        Long minItems = null;
        ArrayList<String> requiredProperties = null;
        Long zzj = null;
        Long zzk = null;
        Double minimum = null;
        Double maximum = null;
        Long zzn = null;
        Long zzo = null;
        String pattern = null;
        ArrayList anyOf = null;
        ArrayList<String> zzr = null;
        String description = null;
        String format = null;
        int type = 0;
        // A field id that appears twice overwrites the value read the first time.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    type = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    format = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    description = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    nullable = SafeParcelReader.readBooleanObject(parcel, header);
                    break;
                case 5:
                    enumValues = SafeParcelReader.createStringList(parcel, header);
                    break;
                case 6:
                    // The nested schema is read by the same SchemaParcel creator, so schemas can
                    // nest as deeply as the data does.
                    items = SafeParcelReader.createParcelable(parcel, header, SchemaParcel.CREATOR);
                    break;
                case 7:
                    maxItems = SafeParcelReader.readLongObject(parcel, header);
                    break;
                case 8:
                    minItems = SafeParcelReader.readLongObject(parcel, header);
                    break;
                case 9:
                    requiredProperties = SafeParcelReader.createStringList(parcel, header);
                    break;
                case 10:
                    zzj = SafeParcelReader.readLongObject(parcel, header);
                    break;
                case 11:
                    zzk = SafeParcelReader.readLongObject(parcel, header);
                    break;
                case 12:
                    minimum = SafeParcelReader.readDoubleObject(parcel, header);
                    break;
                case 13:
                    maximum = SafeParcelReader.readDoubleObject(parcel, header);
                    break;
                case 14:
                    zzn = SafeParcelReader.readLongObject(parcel, header);
                    break;
                case 15:
                    zzo = SafeParcelReader.readLongObject(parcel, header);
                    break;
                case 16:
                    pattern = SafeParcelReader.createString(parcel, header);
                    break;
                case 17:
                    // Builds a list of SchemaParcel elements, each one read through
                    // SchemaParcel.CREATOR.
                    anyOf = SafeParcelReader.createTypedList(parcel, header, SchemaParcel.CREATOR);
                    break;
                case 18:
                    zzr = SafeParcelReader.createStringList(parcel, header);
                    break;
                case 19:
                    zzs = SafeParcelReader.createString(parcel, header);
                    break;
                case 20:
                    properties = SafeParcelReader.createBundle(parcel, header);
                    break;
                default:
                    // Skips the field by the size in its header, so data with extra field ids
                    // still parses.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if reading ran past end, which happens when a field's size disagrees with the
        // object's declared length.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new SchemaParcel(type, format, description, nullable, enumValues, items, maxItems, minItems, requiredProperties, zzj, zzk, minimum, maximum, zzn, zzo, pattern, anyOf, zzr, zzs, properties);
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns an array of the given size with every slot null.
        return new SchemaParcel[size];
    }
}
