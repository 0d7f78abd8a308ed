package com.google.android.gms.internal.mlkit_genai_prompt;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

public final class SchemaParcel extends AbstractSafeParcelable implements BundleableParcelable {
    public static final Parcelable.Creator<SchemaParcel> CREATOR = new SchemaParcelCreator();
    private final int type;
    private final String format;
    private final String description;
    private final Boolean nullable;
    private final List enumValues;
    private final SchemaParcel items;
    private final Long maxItems;
    private final Long minItems;
    private final List requiredProperties;
    private final Long zzj;
    private final Long zzk;
    private final Double minimum;
    private final Double maximum;
    private final Long zzn;
    private final Long zzo;
    private final String pattern;
    private final List anyOf;
    private final List zzr;
    private final String zzs;
    private final Bundle properties;

    SchemaParcel(int int1, String string2, String string3, Boolean boolean4, List list5, SchemaParcel parcelable6, Long long7, Long long8, List list9, Long long10, Long long11, Double double12, Double double13, Long long14, Long long15, String string16, List list17, List list18, String string19, Bundle bundle20) {
        this.type = int1;
        this.format = string2;
        this.description = string3;
        this.nullable = boolean4;
        this.enumValues = list5;
        this.items = parcelable6;
        this.maxItems = long7;
        this.minItems = long8;
        this.requiredProperties = list9;
        this.zzj = long10;
        this.zzk = long11;
        this.minimum = double12;
        this.maximum = double13;
        this.zzn = long14;
        this.zzo = long15;
        this.pattern = string16;
        this.anyOf = list17;
        this.zzr = list18;
        this.zzs = string19;
        this.properties = bundle20;
    }

    // Returns a builder with its int field preset to 0.
    public static SchemaParcelBuilder builder() {
        SchemaParcelBuilderImpl builder = new SchemaParcelBuilderImpl();
        builder.setType(0);
        return builder;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int value = this.type;
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, value);
        SafeParcelWriter.writeString(parcel, 2, this.format, false);
        SafeParcelWriter.writeString(parcel, 3, this.description, false);
        SafeParcelWriter.writeBooleanObject(parcel, 4, this.nullable, false);
        SafeParcelWriter.writeStringList(parcel, 5, this.enumValues, false);
        SafeParcelWriter.writeParcelable(parcel, 6, this.items, flags, false);
        SafeParcelWriter.writeLongObject(parcel, 7, this.maxItems, false);
        SafeParcelWriter.writeLongObject(parcel, 8, this.minItems, false);
        SafeParcelWriter.writeStringList(parcel, 9, this.requiredProperties, false);
        SafeParcelWriter.writeLongObject(parcel, 10, this.zzj, false);
        SafeParcelWriter.writeLongObject(parcel, 11, this.zzk, false);
        SafeParcelWriter.writeDoubleObject(parcel, 12, this.minimum, false);
        SafeParcelWriter.writeDoubleObject(parcel, 13, this.maximum, false);
        SafeParcelWriter.writeLongObject(parcel, 14, this.zzn, false);
        SafeParcelWriter.writeLongObject(parcel, 15, this.zzo, false);
        SafeParcelWriter.writeString(parcel, 16, this.pattern, false);
        SafeParcelWriter.writeTypedList(parcel, 17, this.anyOf, false);
        SafeParcelWriter.writeStringList(parcel, 18, this.zzr, false);
        SafeParcelWriter.writeString(parcel, 19, this.zzs, false);
        SafeParcelWriter.writeBundle(parcel, 20, this.properties, false);
        SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }
}
