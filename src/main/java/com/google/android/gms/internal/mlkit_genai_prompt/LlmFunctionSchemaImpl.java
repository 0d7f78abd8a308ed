/*
 * Holds one built function schema and gives it value semantics. The constructor sets each field
 * once, in the order autoBuild passes them, and the getters hand them back unchanged. equals,
 * hashCode and toString each walk the same nineteen fields in the same order: equals stops at the
 * first mismatch, hashCode folds each into a running int, and toString prints each after a label.
 * A nested schema in items is handled by calling the same method on it, so all three descend the
 * schema tree.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

/**
 * Immutable schema value. dataType is a primitive int and always present, while each of the other
 * eighteen fields may be null. A new field needs the constructor, an accessor, equals, hashCode,
 * toString and LlmFunctionSchemaBuilderImpl updated together.
 */
final class LlmFunctionSchemaImpl extends LlmFunctionSchema {
    /**
     * Primitive, so no null case exists where it is compared, hashed or printed; a builder that
     * never set it cannot reach the constructor, because autoBuild throws first.
     */
    private final int dataType;
    private final String format;
    private final String description;
    /**
     * The map and list fields hold whatever the builder's copyOf calls returned; the constructor
     * stores them as given and the getters return the same objects.
     */
    private final ImmutableMap properties;
    private final BaseImmutableList required;
    private final BaseImmutableList enumValues;
    private final Boolean nullable;
    /**
     * May be another schema of this type, linking schemas into a tree that equals, hashCode and
     * toString each descend.
     */
    private final LlmFunctionSchema items;
    private final Long maxItems;
    private final Long minItems;
    private final Double minimum;
    private final Double maximum;
    private final Long minLength;
    private final Long maxLength;
    private final String pattern;
    private final Long minProperties;
    private final Long maxProperties;
    private final String title;
    /**
     * Declared last, but placed after pattern in the constructor, equals, hashCode and toString,
     * so declaration order here differs from the order used everywhere else.
     */
    private final BaseImmutableList anyOf;

    @Override
    public final boolean equals(Object o) {
        // Comparing a schema with itself returns here without reading any field.
        if (o == this) {
            return true;
        }
        // Matches any LlmFunctionSchema through its accessors, field by field. A nullable field matches only
        // when both sides are null or both are equal.
        if (o instanceof LlmFunctionSchema) {
            LlmFunctionSchema other = (LlmFunctionSchema) o;
            // Compared with == as an int, so this test needs no null handling; a mismatch skips
            // every remaining field.
            if (this.dataType == other.getDataType()) {
                String format = this.format;
                // String.equals is case-sensitive, so two schemas whose format differs only in
                // letter case compare unequal.
                if (format != null ? format.equals(other.getFormat()) : other.getFormat() == null) {
                    String description = this.description;
                    if (description != null ? description.equals(other.getDescription()) : other.getDescription() == null) {
                        ImmutableMap properties = this.properties;
                        // An empty map and an unset one do not match: a null side takes the ==
                        // null branch and fails, and equals against null is false.
                        if (properties != null ? properties.equals(other.getProperties()) : other.getProperties() == null) {
                            BaseImmutableList required = this.required;
                            if (required != null ? required.equals(other.getRequired()) : other.getRequired() == null) {
                                BaseImmutableList enumValues = this.enumValues;
                                if (enumValues != null ? enumValues.equals(other.getEnumValues()) : other.getEnumValues() == null) {
                                    Boolean nullable = this.nullable;
                                    // A null flag and Boolean.FALSE do not match, so an explicitly
                                    // false nullable is distinct from an unset one.
                                    if (nullable != null ? nullable.equals(other.getNullable()) : other.getNullable() == null) {
                                        LlmFunctionSchema items = this.items;
                                        // The nested items schema is compared recursively, so cost
                                        // grows with nesting depth.
                                        if (items != null ? items.equals(other.getItems()) : other.getItems() == null) {
                                            Long maxItems = this.maxItems;
                                            // Long.equals matches only equal values, so a maxItems
                                            // of 0 and an unset maxItems differ.
                                            if (maxItems != null ? maxItems.equals(other.getMaxItems()) : other.getMaxItems() == null) {
                                                Long minItems = this.minItems;
                                                if (minItems != null ? minItems.equals(other.getMinItems()) : other.getMinItems() == null) {
                                                    Double minimum = this.minimum;
                                                    // Double.equals compares bit patterns, so 0.0 and
                                                    // -0.0 differ while NaN equals NaN.
                                                    if (minimum != null ? minimum.equals(other.getMinimum()) : other.getMinimum() == null) {
                                                        Double maximum = this.maximum;
                                                        if (maximum != null ? maximum.equals(other.getMaximum()) : other.getMaximum() == null) {
                                                            Long minLength = this.minLength;
                                                            if (minLength != null ? minLength.equals(other.getMinLength()) : other.getMinLength() == null) {
                                                                Long maxLength = this.maxLength;
                                                                if (maxLength != null ? maxLength.equals(other.getMaxLength()) : other.getMaxLength() == null) {
                                                                    String pattern = this.pattern;
                                                                    if (pattern != null ? pattern.equals(other.getPattern()) : other.getPattern() == null) {
                                                                        BaseImmutableList anyOf = this.anyOf;
                                                                        // anyOf is checked right after pattern, the same
                                                                        // position it takes in hashCode and toString.
                                                                        if (anyOf != null ? anyOf.equals(other.getAnyOf()) : other.getAnyOf() == null) {
                                                                            Long minProperties = this.minProperties;
                                                                            if (minProperties != null ? minProperties.equals(other.getMinProperties()) : other.getMinProperties() == null) {
                                                                                Long maxProperties = this.maxProperties;
                                                                                if (maxProperties != null ? maxProperties.equals(other.getMaxProperties()) : other.getMaxProperties() == null) {
                                                                                    String title = this.title;
                                                                                    // title is tested last, so a schema that differs
                                                                                    // only in title walks every other comparison first.
                                                                                    if (title != null ? title.equals(other.getTitle()) : other.getTitle() == null) {
                                                                                        // Reached only when all nineteen fields match; any
                                                                                        // failed test falls out of the nesting to the final
                                                                                        // return false.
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
        // Also reached for null and for any object that is not an LlmFunctionSchema, since
        // instanceof is false for both.
        return false;
    }

    @Override
    public final int hashCode() {
        // Only fields that equals compares feed the hash, so equal schemas get equal hashes as
        // long as each field's own hashCode agrees with its equals.
        String format = this.format;
        // Starts at 0 so an unset title adds nothing to the final XOR.
        int titleHash = 0;
        // Each field from equals is folded in by XOR with its hash (0 when null) and a multiply by
        // 1000003, wrapping on int overflow. For dataType 1 the first step is (1 ^ 1000003) *
        // 1000003 = 1000002 * 1000003, which already wraps.
        int h2 = ((this.dataType ^ 1000003) * 1000003) ^ (format == null ? 0 : format.hashCode());
        String description = this.description;
        // h2 ends with format's XOR and no multiply, so this line multiplies first; from h3 on
        // each step ends with its multiply, which is why later lines XOR first.
        int h3 = ((h2 * 1000003) ^ (description == null ? 0 : description.hashCode())) * 1000003;
        ImmutableMap properties = this.properties;
        int h4 = (h3 ^ (properties == null ? 0 : properties.hashCode())) * 1000003;
        BaseImmutableList required = this.required;
        int h5 = (h4 ^ (required == null ? 0 : required.hashCode())) * 1000003;
        BaseImmutableList enumValues = this.enumValues;
        int h6 = (h5 ^ (enumValues == null ? 0 : enumValues.hashCode())) * 1000003;
        Boolean nullable = this.nullable;
        // Boolean hashes to 1231 for true and 1237 for false, so false and null (0) hash
        // differently.
        int h7 = (h6 ^ (nullable == null ? 0 : nullable.hashCode())) * 1000003;
        LlmFunctionSchema items = this.items;
        // items.hashCode descends into the nested schema, so hashing cost grows with nesting depth
        // just as comparing does.
        int h8 = (h7 ^ (items == null ? 0 : items.hashCode())) * 1000003;
        Long maxItems = this.maxItems;
        // Long.hashCode XORs the high and low 32 bits, so for example 5L contributes 5 and 2^32
        // contributes 1.
        int h9 = (h8 ^ (maxItems == null ? 0 : maxItems.hashCode())) * 1000003;
        Long minItems = this.minItems;
        int h10 = (h9 ^ (minItems == null ? 0 : minItems.hashCode())) * 1000003;
        Double minimum = this.minimum;
        // Double.hashCode XORs the two halves of the value's bits: 0.0 contributes 0 and -0.0
        // contributes 0x80000000, so the two zeros, which equals treats as different, also hash
        // differently.
        int h11 = (h10 ^ (minimum == null ? 0 : minimum.hashCode())) * 1000003;
        Double maximum = this.maximum;
        int h12 = (h11 ^ (maximum == null ? 0 : maximum.hashCode())) * 1000003;
        Long minLength = this.minLength;
        int h13 = (h12 ^ (minLength == null ? 0 : minLength.hashCode())) * 1000003;
        Long maxLength = this.maxLength;
        int h14 = (h13 ^ (maxLength == null ? 0 : maxLength.hashCode())) * 1000003;
        String pattern = this.pattern;
        int h15 = (h14 ^ (pattern == null ? 0 : pattern.hashCode())) * 1000003;
        BaseImmutableList anyOf = this.anyOf;
        // anyOf is folded in after pattern, matching its place in equals and toString.
        int h16 = (h15 ^ (anyOf == null ? 0 : anyOf.hashCode())) * 1000003;
        Long minProperties = this.minProperties;
        int h17 = (h16 ^ (minProperties == null ? 0 : minProperties.hashCode())) * 1000003;
        Long maxProperties = this.maxProperties;
        int h18 = (h17 ^ (maxProperties == null ? 0 : maxProperties.hashCode())) * 1000003;
        String title = this.title;
        // title is the last term and is combined by XOR only, with no trailing multiply.
        if (title != null) {
            titleHash = title.hashCode();
        }
        // With every optional field null each XOR adds 0, so the result reduces to (dataType ^
        // 1000003) multiplied by 1000003 eighteen times, wrapping in 32 bits.
        return h18 ^ titleHash;
    }

    @Override
    public final String toString() {
        // All texts are built before the StringBuilder because the capacity hint reads their
        // lengths.
        String propertiesText = String.valueOf(this.properties);
        String requiredText = String.valueOf(this.required);
        String enumValuesText = String.valueOf(this.enumValues);
        // Printing items calls its toString, so a nested schema appears inline in full and the
        // text grows with nesting depth.
        String itemsText = String.valueOf(this.items);
        String anyOfText = String.valueOf(this.anyOf);
        // dataType is appended as an int; its text form only feeds the capacity hint.
        int dataType = this.dataType;
        String dataTypeText = String.valueOf(dataType);
        String formatText = String.valueOf(this.format);
        String descriptionText = String.valueOf(this.description);
        String nullableText = String.valueOf(this.nullable);
        String maxItemsText = String.valueOf(this.maxItems);
        String minItemsText = String.valueOf(this.minItems);
        String minimumText = String.valueOf(this.minimum);
        String maximumText = String.valueOf(this.maximum);
        String minLengthText = String.valueOf(this.minLength);
        String maxLengthText = String.valueOf(this.maxLength);
        String patternText = String.valueOf(this.pattern);
        String minPropertiesText = String.valueOf(this.minProperties);
        String maxPropertiesText = String.valueOf(this.maxProperties);
        String titleText = String.valueOf(this.title);
        // The capacity counts only some of the fields and is a presizing hint, and StringBuilder
        // grows for the rest. Null fields print as "null".
        StringBuilder sb = new StringBuilder(propertiesText.length() + 15 + requiredText.length() + 15 + enumValuesText.length() + 13 + itemsText.length() + 15 + anyOfText.length() + 44 + dataTypeText.length() + 18 + formatText.length() + 17 + descriptionText.length());
        sb.append("FunctionSchema{dataType=");
        // dataType is printed as its raw number, not as a name.
        sb.append(dataType);
        // The format field is printed under the label dataTypeFormat, so a search of this text for
        // format= finds nothing.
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
        // true, false and an unset value print as three different texts, so the output keeps the
        // distinction equals makes.
        sb.append(nullableText);
        sb.append(", items=");
        sb.append(itemsText);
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
        // title comes last in the text, just as it is last in equals and hashCode.
        sb.append(titleText);
        sb.append("}");
        // For a schema with only dataType 1 set the result begins FunctionSchema{dataType=1,
        // dataTypeFormat=null, description=null and ends title=null}.
        return sb.toString();
    }

    /**
     * Stores the given references as they are, and the trailing array is never read.
     */
    LlmFunctionSchemaImpl(int dataType, String format, String description, ImmutableMap properties, BaseImmutableList required, BaseImmutableList enumValues, Boolean nullable, LlmFunctionSchema items, Long maxItems, Long minItems, Double minimum, Double maximum, Long minLength, Long maxLength, String pattern, BaseImmutableList anyOf, Long minProperties, Long maxProperties, String title, byte[] unused) {
        // No argument is checked here; only autoBuild's dataType flag stands before construction,
        // and each reference field may arrive null.
        this.dataType = dataType;
        this.format = format;
        this.description = description;
        this.properties = properties;
        this.required = required;
        this.enumValues = enumValues;
        this.nullable = nullable;
        this.items = items;
        this.maxItems = maxItems;
        this.minItems = minItems;
        this.minimum = minimum;
        this.maximum = maximum;
        this.minLength = minLength;
        this.maxLength = maxLength;
        this.pattern = pattern;
        // anyOf is assigned after pattern, matching its parameter position, not its declaration
        // order.
        this.anyOf = anyOf;
        this.minProperties = minProperties;
        this.maxProperties = maxProperties;
        this.title = title;
    }

    /**
     * Accessors return the stored fields, and equals on other instances reads values only through
     * them.
     */
    @Override
    public final int getDataType() {
        // dataType is the only getter that cannot return null.
        return this.dataType;
    }

    @Override
    public final String getFormat() {
        return this.format;
    }

    @Override
    public final String getDescription() {
        return this.description;
    }

    @Override
    public final ImmutableMap getProperties() {
        return this.properties;
    }

    @Override
    public final BaseImmutableList getRequired() {
        return this.required;
    }

    @Override
    public final BaseImmutableList getEnumValues() {
        return this.enumValues;
    }

    @Override
    public final Boolean getNullable() {
        // Returns null when unset, so unboxing the result without a check throws
        // NullPointerException.
        return this.nullable;
    }

    @Override
    public final LlmFunctionSchema getItems() {
        // Null when no nested schema was given; the recursive equals, hashCode and toString above
        // each handle that before descending.
        return this.items;
    }

    @Override
    public final Long getMaxItems() {
        // Null when unset; like the other Long and Double getters, the result must be checked
        // before unboxing.
        return this.maxItems;
    }

    @Override
    public final Long getMinItems() {
        return this.minItems;
    }

    @Override
    public final Double getMinimum() {
        // Returns the stored Double as given, including NaN or infinities if those were set, since
        // nothing checks the value.
        return this.minimum;
    }

    @Override
    public final Double getMaximum() {
        return this.maximum;
    }

    @Override
    public final Long getMinLength() {
        return this.minLength;
    }

    @Override
    public final Long getMaxLength() {
        return this.maxLength;
    }

    @Override
    public final String getPattern() {
        return this.pattern;
    }

    @Override
    public final BaseImmutableList getAnyOf() {
        // Like the other collection getters, this returns the stored object itself, not a fresh
        // copy.
        return this.anyOf;
    }

    @Override
    public final Long getMinProperties() {
        return this.minProperties;
    }

    @Override
    public final Long getMaxProperties() {
        return this.maxProperties;
    }

    @Override
    public final String getTitle() {
        // Null when no title was set; title takes part in equals, hashCode and toString like every
        // other field.
        return this.title;
    }
}
