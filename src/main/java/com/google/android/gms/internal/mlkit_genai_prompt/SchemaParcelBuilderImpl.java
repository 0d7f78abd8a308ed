/*
 * Collects the properties of a SchemaParcel through chained setters, each of which stores its
 * value and returns this, then validates and assembles them in build. Boxed fields stay null until
 * they are set, so SchemaParcel receives null for every property that was never given. build
 * checks the required property names against the properties map. It then converts the map into a
 * Bundle of nested per-property Bundles and passes everything to the SchemaParcel constructor by
 * position.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import android.os.Bundle;
import android.os.Parcelable;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Builder for SchemaParcel. Only the type is required; every other property stays null unless its setter
 * is called.
 */
final class SchemaParcelBuilderImpl extends SchemaParcelBuilder {
    private String zzs;
    /**
     * Boxed rather than primitive so that null can mean never set; a primitive would pass 0 or
     * false to SchemaParcel as if it had been given.
     */
    private Double maximum;
    private Long zzo;
    private String pattern;
    private Long zzk;
    private Long minItems;
    private Double minimum;
    private Long zzn;
    private Long zzj;
    private Long maxItems;
    private String format;
    private String description;
    private Boolean nullable;
    /**
     * A primitive int has no unset value, so setFlags, not this field, records whether a type was
     * given, and a type of 0 is accepted.
     */
    private int type;
    /**
     * Lists and the map are held by reference until build, so changes the caller makes to them
     * before build are seen there.
     */
    private List enumValues;
    private SchemaParcel items;
    private List requiredProperties;
    private List zzq;
    private List zzr;
    private Map properties;
    // Set to 1 once the required type (setType) has been given
    private byte setFlags;

    @Override
    public final SchemaParcelBuilder setNullable(boolean nullable) {
        this.nullable = nullable;
        return this;
    }

    @Override
    public final SchemaParcelBuilder setMaxItems(long maxItems) {
        this.maxItems = maxItems;
        return this;
    }

    @Override
    public final SchemaParcelBuilder setMinItems(long minItems) {
        this.minItems = minItems;
        return this;
    }

    @Override
    public final SchemaParcelBuilder zzj(long value) {
        this.zzj = value;
        return this;
    }

    @Override
    public final SchemaParcelBuilder zzk(long value) {
        this.zzk = value;
        return this;
    }

    @Override
    public final SchemaParcelBuilder setMinimum(double minimum) {
        this.minimum = minimum;
        return this;
    }

    @Override
    public final SchemaParcelBuilder setMaximum(double maximum) {
        this.maximum = maximum;
        return this;
    }

    @Override
    public final SchemaParcelBuilder zzn(long value) {
        this.zzn = value;
        return this;
    }

    @Override
    public final SchemaParcelBuilder zzo(long value) {
        this.zzo = value;
        return this;
    }

    @Override
    public final SchemaParcel build() {
        // setFlags is set only by setType(int), so building without a type always throws.
        if (this.setFlags != 1) {
            throw new IllegalStateException("Missing required properties: type");
        } else {
            List requiredProperties = this.requiredProperties;
            Map properties = this.properties;
            // Touches SchemaParcel so that its static state is initialised
            Parcelable.Creator<SchemaParcel> creator = SchemaParcel.CREATOR;
            // A null or empty required list skips validation entirely, even when properties is
            // null.
            if (!(requiredProperties == null || requiredProperties.isEmpty())) {
                // An empty but non-null map passes this check and then fails in the loop on the
                // first required name.
                if (properties != null) {
                    Iterator it = requiredProperties.iterator();
                    while (it.hasNext()) {
                        String requiredName = (String) it.next();
                        if (!properties.containsKey(requiredName)) {
                            // Example: with required ["a", "b"] and properties holding only "a",
                            // the check passes for "a" and throws here for "b"; String.valueOf
                            // turns a null name into "null".
                            String name = String.valueOf(requiredName);
                            // The fixed text around the name is 50 characters, 19 before it and 31
                            // after, so the capacity fits the message exactly.
                            StringBuilder sb = new StringBuilder(name.length() + 50);
                            sb.append("Required property '");
                            sb.append(name);
                            sb.append("' is not present in properties.");
                            throw new IllegalArgumentException(sb.toString());
                        }
                    }
                } else {
                    throw new IllegalArgumentException("Required property is set but properties are null or empty.");
                }
            }
            // Each list goes through BaseImmutableList.copyOf only when present; a null list stays null instead of
            // becoming empty.
            BaseImmutableList enumList = this.enumValues == null ? null : BaseImmutableList.copyOf(this.enumValues);
            BaseImmutableList requiredList = requiredProperties == null ? null : BaseImmutableList.copyOf(requiredProperties);
            BaseImmutableList anyOfList = this.zzq == null ? null : BaseImmutableList.copyOf(this.zzq);
            BaseImmutableList zzrList = this.zzr == null ? null : BaseImmutableList.copyOf(this.zzr);
            Bundle bundle;
            // Empty and null maps both give a null Bundle, so SchemaParcel cannot tell them apart.
            if (properties == null || properties.isEmpty()) {
                bundle = null;
            } else {
                bundle = new Bundle();
                // Every key must be a String and every value a SchemaParcel, or the casts below
                // throw ClassCastException.
                for (Map.Entry entry : (Set<Map.Entry>) properties.entrySet()) {
                    SchemaParcel propertySchema = (SchemaParcel) entry.getValue();
                    String propertyName = (String) entry.getKey();
                    Bundle propertyBundle = new Bundle();
                    // Each property schema goes into its own Bundle under the key schema_data, and
                    // that Bundle is stored under the property name, so a reader must unwrap two
                    // levels.
                    BundleableParcelable.writeToBundle(propertySchema, propertyBundle, "schema_data");
                    bundle.putBundle(propertyName, propertyBundle);
                }
            }
            // The arguments are positional and several share a type (Long, Double, String), so a
            // swapped pair still compiles; the order must match the SchemaParcel constructor
            // exactly.
            return new SchemaParcel(this.type, this.format, this.description, this.nullable, enumList, this.items, this.maxItems, this.minItems, requiredList, this.zzj, this.zzk, this.minimum, this.maximum, this.zzn, this.zzo, this.pattern, anyOfList, zzrList, this.zzs, bundle);
        }
    }

    @Override
    public final SchemaParcelBuilder setType(int type) {
        this.type = type;
        // The only place setFlags is set; calling setType again just replaces the type.
        this.setFlags = 1;
        return this;
    }

    @Override
    public final SchemaParcelBuilder setFormat(String format) {
        this.format = format;
        return this;
    }

    @Override
    public final SchemaParcelBuilder setDescription(String description) {
        this.description = description;
        return this;
    }

    @Override
    final SchemaParcelBuilder setEnumInternal(List enumValues) {
        this.enumValues = enumValues;
        return this;
    }

    @Override
    public final SchemaParcelBuilder setItems(SchemaParcel items) {
        this.items = items;
        return this;
    }

    @Override
    public final SchemaParcelBuilder setRequiredProperties(List requiredProperties) {
        this.requiredProperties = requiredProperties;
        return this;
    }

    @Override
    public final SchemaParcelBuilder setPattern(String pattern) {
        this.pattern = pattern;
        return this;
    }

    @Override
    public final SchemaParcelBuilder zzq(List anyOf) {
        this.zzq = anyOf;
        return this;
    }

    @Override
    public final SchemaParcelBuilder zzr(List list) {
        this.zzr = list;
        return this;
    }

    @Override
    public final SchemaParcelBuilder zzs(String value) {
        this.zzs = value;
        return this;
    }

    @Override
    public final SchemaParcelBuilder setProperties(Map properties) {
        this.properties = properties;
        return this;
    }
}
