/*
 * Fluent builder contract for SchemaParcel: every setter returns the builder so calls chain, and
 * build() checks the values and produces the parcel; SchemaParcelBuilderImpl is the
 * implementation.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import java.util.List;
import java.util.Map;

public abstract class SchemaParcelBuilder {
    /**
     * The public entry point forwards to the package-private setEnumInternal, which the
     * implementation overrides.
     */
    public final SchemaParcelBuilder setEnum(List list) {
        return setEnumInternal(list);
    }

    public abstract SchemaParcelBuilder setType(int value);

    public abstract SchemaParcelBuilder setFormat(String value);

    public abstract SchemaParcelBuilder setDescription(String value);

    public abstract SchemaParcelBuilder setNullable(boolean value);

    abstract SchemaParcelBuilder setEnumInternal(List list);

    public abstract SchemaParcelBuilder setItems(SchemaParcel value);

    public abstract SchemaParcelBuilder setMaxItems(long value);

    public abstract SchemaParcelBuilder setMinItems(long value);

    public abstract SchemaParcelBuilder setRequiredProperties(List list);

    public abstract SchemaParcelBuilder zzj(long value);

    public abstract SchemaParcelBuilder zzk(long value);

    public abstract SchemaParcelBuilder setMinimum(double value);

    public abstract SchemaParcelBuilder setMaximum(double value);

    public abstract SchemaParcelBuilder zzn(long value);

    public abstract SchemaParcelBuilder zzo(long value);

    public abstract SchemaParcelBuilder setPattern(String value);

    public abstract SchemaParcelBuilder zzq(List list);

    public abstract SchemaParcelBuilder zzr(List list);

    public abstract SchemaParcelBuilder zzs(String value);

    /**
     * Keys must be String property names and values SchemaParcel, since build casts them; an empty
     * map gives the same result as none.
     */
    public abstract SchemaParcelBuilder setProperties(Map map);

    /**
     * Throws IllegalStateException without a type, and IllegalArgumentException when a required
     * name is not a property key.
     */
    public abstract SchemaParcel build();
}
