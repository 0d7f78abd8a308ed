/*
 * A schema description sent across a Parcel: writeToParcel writes twenty optional attributes under
 * SafeParcelWriter ids 1 through 20. Instances come from builder(), whose implementation checks
 * required names, passes lists through BaseImmutableList.copyOf and turns the property map into a
 * Bundle. Schemas nest through items, the anyOf list and that Bundle. The fields are final and are
 * not changed after construction.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

public final class SchemaParcel extends AbstractSafeParcelable implements BundleableParcelable {
    /**
     * Android reads a static CREATOR to rebuild a Parcelable from a Parcel;
     * SchemaParcelBuilderImpl.build also reads it before constructing.
     */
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
    /**
     * Maps each property name to a Bundle that holds that property's SchemaParcel under the key
     * "schema_data", as SchemaParcelBuilderImpl.build writes it; it is null when there are no
     * properties.
     */
    private final Bundle properties;

    /**
     * Stores each argument as given, without checks; validation happens only in the builder.
     */
    SchemaParcel(int type, String format, String description, Boolean nullable, List enumValues, SchemaParcel items, Long maxItems, Long minItems, List requiredProperties, Long zzj, Long zzk, Double minimum, Double maximum, Long zzn, Long zzo, String pattern, List anyOf, List zzr, String zzs, Bundle properties) {
        this.type = type;
        this.format = format;
        this.description = description;
        this.nullable = nullable;
        this.enumValues = enumValues;
        this.items = items;
        this.maxItems = maxItems;
        this.minItems = minItems;
        this.requiredProperties = requiredProperties;
        this.zzj = zzj;
        this.zzk = zzk;
        this.minimum = minimum;
        this.maximum = maximum;
        this.zzn = zzn;
        this.zzo = zzo;
        this.pattern = pattern;
        this.anyOf = anyOf;
        this.zzr = zzr;
        this.zzs = zzs;
        this.properties = properties;
    }

    // Returns a builder with its type preset to 0.
    public static SchemaParcelBuilder builder() {
        // Presetting the type marks the required property as set, so build() on a fresh builder
        // succeeds with type 0 instead of throwing IllegalStateException.
        SchemaParcelBuilderImpl builder = new SchemaParcelBuilderImpl();
        builder.setType(0);
        return builder;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The header start is kept so that finishObjectHeader can fill in the object's total
        // length after all fields are written.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.type);
        // The trailing false makes SafeParcelWriter skip a null value instead of writing a null
        // entry, so absent attributes take no space.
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
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
