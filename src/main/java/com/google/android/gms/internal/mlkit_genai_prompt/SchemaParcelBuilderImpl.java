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
    private int type;
    private List enumValues;
    private SchemaParcel items;
    private List requiredProperties;
    private List zzq;
    private List zzr;
    private Map properties;
    // Set to 1 once the required type (setType) has been given
    private byte setFlags;

    @Override
    public final SchemaParcelBuilder setNullable(boolean enabled) {
        this.nullable = enabled;
        return this;
    }

    @Override
    public final SchemaParcelBuilder setMaxItems(long minimum) {
        this.maxItems = minimum;
        return this;
    }

    @Override
    public final SchemaParcelBuilder setMinItems(long maximum) {
        this.minItems = maximum;
        return this;
    }

    @Override
    public final SchemaParcelBuilder zzj(long minLength) {
        this.zzj = minLength;
        return this;
    }

    @Override
    public final SchemaParcelBuilder zzk(long maxLength) {
        this.zzk = maxLength;
        return this;
    }

    @Override
    public final SchemaParcelBuilder setMinimum(double minValue) {
        this.minimum = minValue;
        return this;
    }

    @Override
    public final SchemaParcelBuilder setMaximum(double maxValue) {
        this.maximum = maxValue;
        return this;
    }

    @Override
    public final SchemaParcelBuilder zzn(long minItems) {
        this.zzn = minItems;
        return this;
    }

    @Override
    public final SchemaParcelBuilder zzo(long maxItems) {
        this.zzo = maxItems;
        return this;
    }

    @Override
    public final SchemaParcel build() {
        // setFlags is set only by setType(int), so building without a type always throws.
        if (this.setFlags != 1) {
            throw new IllegalStateException("Missing required properties: type");
        } else {
            int type = this.type;
            String displayName = this.format;
            String label = this.description;
            Boolean enabled = this.nullable;
            List options = this.enumValues;
            SchemaParcel itemSchema = this.items;
            Long minimum = this.maxItems;
            Long maximum = this.minItems;
            List requiredProperties = this.requiredProperties;
            Long minLength = this.zzj;
            Long maxLength = this.zzk;
            Double minValue = this.minimum;
            Double maxValue = this.maximum;
            Long minItems = this.zzn;
            Long maxItems = this.zzo;
            String pattern = this.pattern;
            List enumValues = this.zzq;
            List anyOfSchemas = this.zzr;
            String format = this.zzs;
            Map properties = this.properties;
            // Touches SchemaParcel so that its static state is initialised
            Parcelable.Creator<SchemaParcel> creator = SchemaParcel.CREATOR;
            // Every name in the required list must be a key of the properties map. A non-empty
            // required list with a null map is rejected. A null or empty required list skips the
            // check.
            if (!(requiredProperties == null || requiredProperties.isEmpty())) {
                if (properties != null) {
                    Iterator it = requiredProperties.iterator();
                    while (it.hasNext()) {
                        String str = (String) it.next();
                        if (!properties.containsKey(str)) {
                            String name = String.valueOf(str);
                            // The fixed text is 19 + 31 = 50 characters, so this capacity holds
                            // the whole message without growing.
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
            BaseImmutableList immutableList = options == null ? null : BaseImmutableList.copyOf(options);
            BaseImmutableList immutableList2 = requiredProperties == null ? null : BaseImmutableList.copyOf(requiredProperties);
            BaseImmutableList immutableList3 = enumValues == null ? null : BaseImmutableList.copyOf(enumValues);
            BaseImmutableList immutableList4 = anyOfSchemas == null ? null : BaseImmutableList.copyOf(anyOfSchemas);
            Bundle bundle;
            // An empty properties map gives a null bundle, the same as a null map.
            if (properties == null || properties.isEmpty()) {
                bundle = null;
            } else {
                bundle = new Bundle();
                // Each property schema is written into its own nested Bundle under "schema_data",
                // keyed by the property name.
                for (Map.Entry entry : (Set<Map.Entry>) properties.entrySet()) {
                    SchemaParcel schemaSpec = (SchemaParcel) entry.getValue();
                    String str2 = (String) entry.getKey();
                    Bundle bundle2 = new Bundle();
                    BundleableParcelable.writeToBundle(schemaSpec, bundle2, "schema_data");
                    bundle.putBundle(str2, bundle2);
                }
            }
            return new SchemaParcel(type, displayName, label, enabled, immutableList, itemSchema, minimum, maximum, immutableList2, minLength, maxLength, minValue, maxValue, minItems, maxItems, pattern, immutableList3, immutableList4, format, bundle);
        }
    }

    /**
     * Setting the type records that the required property is present.
     */
    @Override
    public final SchemaParcelBuilder setType(int type) {
        this.type = type;
        this.setFlags = 1;
        return this;
    }

    @Override
    public final SchemaParcelBuilder setFormat(String displayName) {
        this.format = displayName;
        return this;
    }

    @Override
    public final SchemaParcelBuilder setDescription(String label) {
        this.description = label;
        return this;
    }

    @Override
    final SchemaParcelBuilder setEnumInternal(List options) {
        this.enumValues = options;
        return this;
    }

    @Override
    public final SchemaParcelBuilder setItems(SchemaParcel itemSchema) {
        this.items = itemSchema;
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
    public final SchemaParcelBuilder zzq(List enumValues) {
        this.zzq = enumValues;
        return this;
    }

    @Override
    public final SchemaParcelBuilder zzr(List anyOfSchemas) {
        this.zzr = anyOfSchemas;
        return this;
    }

    @Override
    public final SchemaParcelBuilder zzs(String format) {
        this.zzs = format;
        return this;
    }

    @Override
    public final SchemaParcelBuilder setProperties(Map properties) {
        this.properties = properties;
        return this;
    }
}
