package com.google.android.gms.internal.mlkit_genai_prompt;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class SchemaParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        Bundle bundle20 = null;
        String string19 = null;
        Boolean boolean4 = null;
        ArrayList<String> list5 = null;
        SchemaParcel parcelable6 = null;
        Long long7 = null;
        Long long8 = null;
        ArrayList<String> list9 = null;
        Long long10 = null;
        Long long11 = null;
        Double double12 = null;
        Double double13 = null;
        Long long14 = null;
        Long long15 = null;
        String string16 = null;
        ArrayList list17 = null;
        ArrayList<String> list18 = null;
        String string3 = null;
        String string2 = null;
        int int1 = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    int1 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    string2 = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    string3 = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    boolean4 = SafeParcelReader.readBooleanObject(parcel, header);
                    break;
                case 5:
                    list5 = SafeParcelReader.createStringList(parcel, header);
                    break;
                case 6:
                    parcelable6 = SafeParcelReader.createParcelable(parcel, header, SchemaParcel.CREATOR);
                    break;
                case 7:
                    long7 = SafeParcelReader.readLongObject(parcel, header);
                    break;
                case 8:
                    long8 = SafeParcelReader.readLongObject(parcel, header);
                    break;
                case 9:
                    list9 = SafeParcelReader.createStringList(parcel, header);
                    break;
                case 10:
                    long10 = SafeParcelReader.readLongObject(parcel, header);
                    break;
                case 11:
                    long11 = SafeParcelReader.readLongObject(parcel, header);
                    break;
                case 12:
                    double12 = SafeParcelReader.readDoubleObject(parcel, header);
                    break;
                case 13:
                    double13 = SafeParcelReader.readDoubleObject(parcel, header);
                    break;
                case 14:
                    long14 = SafeParcelReader.readLongObject(parcel, header);
                    break;
                case 15:
                    long15 = SafeParcelReader.readLongObject(parcel, header);
                    break;
                case 16:
                    string16 = SafeParcelReader.createString(parcel, header);
                    break;
                case 17:
                    list17 = SafeParcelReader.createTypedList(parcel, header, SchemaParcel.CREATOR);
                    break;
                case 18:
                    list18 = SafeParcelReader.createStringList(parcel, header);
                    break;
                case 19:
                    string19 = SafeParcelReader.createString(parcel, header);
                    break;
                case 20:
                    bundle20 = SafeParcelReader.createBundle(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new SchemaParcel(int1, string2, string3, boolean4, list5, parcelable6, long7, long8, list9, long10, long11, double12, double13, long14, long15, string16, list17, list18, string19, bundle20);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SchemaParcel[size];
    }
}
