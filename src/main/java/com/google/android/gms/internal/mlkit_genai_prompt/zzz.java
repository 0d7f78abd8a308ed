package com.google.android.gms.internal.mlkit_genai_prompt;

import android.os.Bundle;
import android.os.Parcelable;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Builder for zzcw. Only the type is required; every other property stays null unless its setter
 * is called.
 */
final class zzz extends zzcv {
    private String zzs;
    private Double zzm;
    private Long zzo;
    private String zzp;
    private Long zzk;
    private Long zzh;
    private Double zzl;
    private Long zzn;
    private Long zzj;
    private Long zzg;
    private String zzb;
    private String zzc;
    private Boolean zzd;
    private int zza;
    private List zze;
    private zzcw zzf;
    private List zzi;
    private List zzq;
    private List zzr;
    private Map zzt;
    // Set to 1 once the required type (zza) has been given
    private byte zzu;

    @Override
    public final zzcv zzd(boolean enabled) {
        this.zzd = enabled;
        return this;
    }

    @Override
    public final zzcv zzg(long minimum) {
        this.zzg = minimum;
        return this;
    }

    @Override
    public final zzcv zzh(long maximum) {
        this.zzh = maximum;
        return this;
    }

    @Override
    public final zzcv zzj(long minLength) {
        this.zzj = minLength;
        return this;
    }

    @Override
    public final zzcv zzk(long maxLength) {
        this.zzk = maxLength;
        return this;
    }

    @Override
    public final zzcv zzl(double minValue) {
        this.zzl = minValue;
        return this;
    }

    @Override
    public final zzcv zzm(double maxValue) {
        this.zzm = maxValue;
        return this;
    }

    @Override
    public final zzcv zzn(long minItems) {
        this.zzn = minItems;
        return this;
    }

    @Override
    public final zzcv zzo(long maxItems) {
        this.zzo = maxItems;
        return this;
    }

    @Override
    public final zzcw zzu() {
        // zzu is set only by zza(int), so building without a type always throws.
        if (this.zzu != 1) {
            throw new IllegalStateException("Missing required properties: type");
        } else {
            int type = this.zza;
            String displayName = this.zzb;
            String label = this.zzc;
            Boolean enabled = this.zzd;
            List options = this.zze;
            zzcw itemSchema = this.zzf;
            Long minimum = this.zzg;
            Long maximum = this.zzh;
            List requiredProperties = this.zzi;
            Long minLength = this.zzj;
            Long maxLength = this.zzk;
            Double minValue = this.zzl;
            Double maxValue = this.zzm;
            Long minItems = this.zzn;
            Long maxItems = this.zzo;
            String pattern = this.zzp;
            List enumValues = this.zzq;
            List anyOfSchemas = this.zzr;
            String format = this.zzs;
            Map properties = this.zzt;
            // Touches zzcw so that its static state is initialised
            Parcelable.Creator<zzcw> creator = zzcw.CREATOR;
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
            // Each list goes through zzof.zzq only when present; a null list stays null instead of
            // becoming empty.
            zzof immutableList = options == null ? null : zzof.zzq(options);
            zzof immutableList2 = requiredProperties == null ? null : zzof.zzq(requiredProperties);
            zzof immutableList3 = enumValues == null ? null : zzof.zzq(enumValues);
            zzof immutableList4 = anyOfSchemas == null ? null : zzof.zzq(anyOfSchemas);
            Bundle bundle;
            // An empty properties map gives a null bundle, the same as a null map.
            if (properties == null || properties.isEmpty()) {
                bundle = null;
            } else {
                bundle = new Bundle();
                // Each property schema is written into its own nested Bundle under "schema_data",
                // keyed by the property name.
                for (Map.Entry entry : (Set<Map.Entry>) properties.entrySet()) {
                    zzcw schemaSpec = (zzcw) entry.getValue();
                    String str2 = (String) entry.getKey();
                    Bundle bundle2 = new Bundle();
                    zzac.zza(schemaSpec, bundle2, "schema_data");
                    bundle.putBundle(str2, bundle2);
                }
            }
            return new zzcw(type, displayName, label, enabled, immutableList, itemSchema, minimum, maximum, immutableList2, minLength, maxLength, minValue, maxValue, minItems, maxItems, pattern, immutableList3, immutableList4, format, bundle);
        }
    }

    /**
     * Setting the type records that the required property is present.
     */
    @Override
    public final zzcv zza(int type) {
        this.zza = type;
        this.zzu = 1;
        return this;
    }

    @Override
    public final zzcv zzb(String displayName) {
        this.zzb = displayName;
        return this;
    }

    @Override
    public final zzcv zzc(String label) {
        this.zzc = label;
        return this;
    }

    @Override
    final zzcv zze(List options) {
        this.zze = options;
        return this;
    }

    @Override
    public final zzcv zzf(zzcw itemSchema) {
        this.zzf = itemSchema;
        return this;
    }

    @Override
    public final zzcv zzi(List requiredProperties) {
        this.zzi = requiredProperties;
        return this;
    }

    @Override
    public final zzcv zzp(String pattern) {
        this.zzp = pattern;
        return this;
    }

    @Override
    public final zzcv zzq(List enumValues) {
        this.zzq = enumValues;
        return this;
    }

    @Override
    public final zzcv zzr(List anyOfSchemas) {
        this.zzr = anyOfSchemas;
        return this;
    }

    @Override
    public final zzcv zzs(String format) {
        this.zzs = format;
        return this;
    }

    @Override
    public final zzcv zzt(Map properties) {
        this.zzt = properties;
        return this;
    }
}
