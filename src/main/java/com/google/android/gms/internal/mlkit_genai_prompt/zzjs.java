package com.google.android.gms.internal.mlkit_genai_prompt;

/**
 * Immutable schema value. dataType is a primitive int and always present, while each of the other
 * eighteen fields may be null. A new field needs the constructor, an accessor, equals, hashCode,
 * toString and zzjr updated together.
 */
final class zzjs extends zzkd {
    private final int zza;
    private final String zzb;
    private final String zzc;
    private final zzoi zzd;
    private final zzof zze;
    private final zzof zzf;
    private final Boolean zzg;
    private final zzkd zzh;
    private final Long zzi;
    private final Long zzj;
    private final Double zzk;
    private final Double zzl;
    private final Long zzm;
    private final Long zzn;
    private final String zzo;
    private final Long zzq;
    private final Long zzr;
    private final String zzs;
    private final zzof zzp;

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matches any zzkd through its accessors, field by field. A nullable field matches only
        // when both sides are null or both are equal.
        if (o instanceof zzkd) {
            zzkd s = (zzkd) o;
            if (this.zza == s.zza()) {
                String format = this.zzb;
                if (format != null ? format.equals(s.zzb()) : s.zzb() == null) {
                    String description = this.zzc;
                    if (description != null ? description.equals(s.zzc()) : s.zzc() == null) {
                        zzoi properties = this.zzd;
                        if (properties != null ? properties.equals(s.zzd()) : s.zzd() == null) {
                            zzof required = this.zze;
                            if (required != null ? required.equals(s.zze()) : s.zze() == null) {
                                zzof enumValues = this.zzf;
                                if (enumValues != null ? enumValues.equals(s.zzf()) : s.zzf() == null) {
                                    Boolean nullable = this.zzg;
                                    if (nullable != null ? nullable.equals(s.zzg()) : s.zzg() == null) {
                                        zzkd items = this.zzh;
                                        // The nested items schema is compared recursively, so cost
                                        // grows with nesting depth.
                                        if (items != null ? items.equals(s.zzh()) : s.zzh() == null) {
                                            Long itemLimitI = this.zzi;
                                            if (itemLimitI != null ? itemLimitI.equals(s.zzi()) : s.zzi() == null) {
                                                Long itemLimitJ = this.zzj;
                                                if (itemLimitJ != null ? itemLimitJ.equals(s.zzj()) : s.zzj() == null) {
                                                    Double minimum = this.zzk;
                                                    // Double.equals compares bit patterns, so 0.0 and
                                                    // -0.0 differ while NaN equals NaN.
                                                    if (minimum != null ? minimum.equals(s.zzk()) : s.zzk() == null) {
                                                        Double maximum = this.zzl;
                                                        if (maximum != null ? maximum.equals(s.zzl()) : s.zzl() == null) {
                                                            Long minLength = this.zzm;
                                                            if (minLength != null ? minLength.equals(s.zzm()) : s.zzm() == null) {
                                                                Long maxLength = this.zzn;
                                                                if (maxLength != null ? maxLength.equals(s.zzn()) : s.zzn() == null) {
                                                                    String pattern = this.zzo;
                                                                    if (pattern != null ? pattern.equals(s.zzo()) : s.zzo() == null) {
                                                                        zzof anyOf = this.zzp;
                                                                        if (anyOf != null ? anyOf.equals(s.zzp()) : s.zzp() == null) {
                                                                            Long minProperties = this.zzq;
                                                                            if (minProperties != null ? minProperties.equals(s.zzq()) : s.zzq() == null) {
                                                                                Long maxProperties = this.zzr;
                                                                                if (maxProperties != null ? maxProperties.equals(s.zzr()) : s.zzr() == null) {
                                                                                    String title = this.zzs;
                                                                                    if (title != null ? title.equals(s.zzs()) : s.zzs() == null) {
                                                                                        return true;
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String format = this.zzb;
        int h = 0;
        // Each field from equals is folded in by XOR with its hash (0 when null) and a multiply by
        // 1000003, wrapping on int overflow. For dataType 1 the first step is (1 ^ 1000003) *
        // 1000003 = 1000002 * 1000003, which already wraps.
        int h2 = ((this.zza ^ 1000003) * 1000003) ^ (format == null ? 0 : format.hashCode());
        String description = this.zzc;
        int h3 = ((h2 * 1000003) ^ (description == null ? 0 : description.hashCode())) * 1000003;
        zzoi properties = this.zzd;
        int h4 = (h3 ^ (properties == null ? 0 : properties.hashCode())) * 1000003;
        zzof required = this.zze;
        int h5 = (h4 ^ (required == null ? 0 : required.hashCode())) * 1000003;
        zzof enumValues = this.zzf;
        int h6 = (h5 ^ (enumValues == null ? 0 : enumValues.hashCode())) * 1000003;
        Boolean nullable = this.zzg;
        // Boolean hashes to 1231 for true and 1237 for false, so false and null (0) hash
        // differently.
        int h7 = (h6 ^ (nullable == null ? 0 : nullable.hashCode())) * 1000003;
        zzkd items = this.zzh;
        int h8 = (h7 ^ (items == null ? 0 : items.hashCode())) * 1000003;
        Long itemLimitI = this.zzi;
        int h9 = (h8 ^ (itemLimitI == null ? 0 : itemLimitI.hashCode())) * 1000003;
        Long itemLimitJ = this.zzj;
        int h10 = (h9 ^ (itemLimitJ == null ? 0 : itemLimitJ.hashCode())) * 1000003;
        Double minimum = this.zzk;
        int h11 = (h10 ^ (minimum == null ? 0 : minimum.hashCode())) * 1000003;
        Double maximum = this.zzl;
        int h12 = (h11 ^ (maximum == null ? 0 : maximum.hashCode())) * 1000003;
        Long minLength = this.zzm;
        int h13 = (h12 ^ (minLength == null ? 0 : minLength.hashCode())) * 1000003;
        Long maxLength = this.zzn;
        int h14 = (h13 ^ (maxLength == null ? 0 : maxLength.hashCode())) * 1000003;
        String pattern = this.zzo;
        int h15 = (h14 ^ (pattern == null ? 0 : pattern.hashCode())) * 1000003;
        zzof anyOf = this.zzp;
        int h16 = (h15 ^ (anyOf == null ? 0 : anyOf.hashCode())) * 1000003;
        Long minProperties = this.zzq;
        int h17 = (h16 ^ (minProperties == null ? 0 : minProperties.hashCode())) * 1000003;
        Long maxProperties = this.zzr;
        int h18 = (h17 ^ (maxProperties == null ? 0 : maxProperties.hashCode())) * 1000003;
        String title = this.zzs;
        // title is the last term and is combined by XOR only, with no trailing multiply.
        if (title != null) {
            h = title.hashCode();
        }
        return h18 ^ h;
    }

    @Override
    public final String toString() {
        zzof anyOf = this.zzp;
        zzkd items = this.zzh;
        zzof enumValues = this.zzf;
        zzof required = this.zze;
        zzoi properties = this.zzd;
        String propertiesText = String.valueOf(properties);
        String requiredText = String.valueOf(required);
        String enumValuesText = String.valueOf(enumValues);
        String itemsText = String.valueOf(items);
        String anyOfText = String.valueOf(anyOf);
        int dataType = this.zza;
        String dataTypeText = String.valueOf(dataType);
        String format = this.zzb;
        String formatText = String.valueOf(format);
        String description = this.zzc;
        String descriptionText = String.valueOf(description);
        Boolean nullable = this.zzg;
        String nullableText = String.valueOf(nullable);
        Long maxItems = this.zzi;
        String maxItemsText = String.valueOf(maxItems);
        Long minItems = this.zzj;
        String minItemsText = String.valueOf(minItems);
        Double minimum = this.zzk;
        String minimumText = String.valueOf(minimum);
        Double maximum = this.zzl;
        String maximumText = String.valueOf(maximum);
        Long minLength = this.zzm;
        String minLengthText = String.valueOf(minLength);
        Long maxLength = this.zzn;
        String maxLengthText = String.valueOf(maxLength);
        String pattern = this.zzo;
        String patternText = String.valueOf(pattern);
        Long minProperties = this.zzq;
        String minPropertiesText = String.valueOf(minProperties);
        Long maxProperties = this.zzr;
        String maxPropertiesText = String.valueOf(maxProperties);
        String title = this.zzs;
        String titleText = String.valueOf(title);
        // The capacity counts only some of the fields and is a presizing hint, and StringBuilder
        // grows for the rest. Null fields print as "null".
        StringBuilder sb = new StringBuilder(propertiesText.length() + 15 + requiredText.length() + 15 + enumValuesText.length() + 13 + itemsText.length() + 15 + anyOfText.length() + 44 + dataTypeText.length() + 18 + formatText.length() + 17 + descriptionText.length());
        sb.append("FunctionSchema{dataType=");
        // dataType is printed as its raw number, not as a name.
        sb.append(dataType);
        sb.append(", dataTypeFormat=");
        sb.append(formatText);
        sb.append(", description=");
        sb.append(descriptionText);
        sb.append(", properties=");
        sb.append(propertiesText);
        sb.append(", required=");
        sb.append(requiredText);
        sb.append(", enumValues=");
        sb.append(enumValuesText);
        sb.append(", nullable=");
        sb.append(nullableText);
        sb.append(", items=");
        sb.append(itemsText);
        // zzi is labelled maxItems and zzj is labelled minItems in this text.
        sb.append(", maxItems=");
        sb.append(maxItemsText);
        sb.append(", minItems=");
        sb.append(minItemsText);
        sb.append(", minimum=");
        sb.append(minimumText);
        sb.append(", maximum=");
        sb.append(maximumText);
        sb.append(", minLength=");
        sb.append(minLengthText);
        sb.append(", maxLength=");
        sb.append(maxLengthText);
        sb.append(", pattern=");
        sb.append(patternText);
        sb.append(", anyOf=");
        sb.append(anyOfText);
        sb.append(", minProperties=");
        sb.append(minPropertiesText);
        sb.append(", maxProperties=");
        sb.append(maxPropertiesText);
        sb.append(", title=");
        sb.append(titleText);
        sb.append("}");
        return sb.toString();
    }

    /**
     * Stores the given references as they are, and the trailing array is never read.
     */
    zzjs(int dataType, String format, String description, zzoi properties, zzof required, zzof enumValues, Boolean nullable, zzkd items, Long itemLimitI, Long itemLimitJ, Double minimum, Double maximum, Long minLength, Long maxLength, String pattern, zzof anyOf, Long minProperties, Long maxProperties, String title, byte[] unused) {
        this.zza = dataType;
        this.zzb = format;
        this.zzc = description;
        this.zzd = properties;
        this.zze = required;
        this.zzf = enumValues;
        this.zzg = nullable;
        this.zzh = items;
        this.zzi = itemLimitI;
        this.zzj = itemLimitJ;
        this.zzk = minimum;
        this.zzl = maximum;
        this.zzm = minLength;
        this.zzn = maxLength;
        this.zzo = pattern;
        this.zzp = anyOf;
        this.zzq = minProperties;
        this.zzr = maxProperties;
        this.zzs = title;
    }

    /**
     * Accessors return the stored fields, and equals on other instances reads values only through
     * them.
     */
    @Override
    public final int zza() {
        return this.zza;
    }

    @Override
    public final String zzb() {
        return this.zzb;
    }

    @Override
    public final String zzc() {
        return this.zzc;
    }

    @Override
    public final zzoi zzd() {
        return this.zzd;
    }

    @Override
    public final zzof zze() {
        return this.zze;
    }

    @Override
    public final zzof zzf() {
        return this.zzf;
    }

    @Override
    public final Boolean zzg() {
        return this.zzg;
    }

    @Override
    public final zzkd zzh() {
        return this.zzh;
    }

    @Override
    public final Long zzi() {
        return this.zzi;
    }

    @Override
    public final Long zzj() {
        return this.zzj;
    }

    @Override
    public final Double zzk() {
        return this.zzk;
    }

    @Override
    public final Double zzl() {
        return this.zzl;
    }

    @Override
    public final Long zzm() {
        return this.zzm;
    }

    @Override
    public final Long zzn() {
        return this.zzn;
    }

    @Override
    public final String zzo() {
        return this.zzo;
    }

    @Override
    public final zzof zzp() {
        return this.zzp;
    }

    @Override
    public final Long zzq() {
        return this.zzq;
    }

    @Override
    public final Long zzr() {
        return this.zzr;
    }

    @Override
    public final String zzs() {
        return this.zzs;
    }
}
