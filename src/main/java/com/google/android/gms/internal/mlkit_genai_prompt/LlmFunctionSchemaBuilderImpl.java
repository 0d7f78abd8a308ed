/*
 * Collects schema properties one setter at a time and turns them into an LlmFunctionSchemaImpl in
 * autoBuild. Scalar setters store the argument as given, while the map and list setters pass
 * theirs through ImmutableMap.copyOf or BaseImmutableList.copyOf first. A flag records whether
 * dataType was called, and autoBuild refuses to build until it has been. Nothing is reset after a
 * build, so one builder can build again, and later schemas share the references earlier ones got.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import java.util.List;
import java.util.Map;

/**
 * Builder for LlmFunctionSchemaImpl. dataType is the only required property, and every other field may stay null.
 */
final class LlmFunctionSchemaBuilderImpl extends LlmFunctionSchemaBuilder {
    // set to 1 once the required data type has been given
    private byte setFlags;
    /**
     * Holds 0 until dataType is called; setFlags, not this value, decides whether autoBuild
     * accepts the builder.
     */
    private int dataType;
    private String format;
    private String description;
    private Boolean nullable;
    private LlmFunctionSchema items;
    private Long maxItems;
    private Long minItems;
    private Double minimum;
    private Double maximum;
    private Long minLength;
    private Long maxLength;
    private String pattern;
    private Long minProperties;
    private Long maxProperties;
    private String title;
    /**
     * The four collection fields stay null until their setter runs, and autoBuild passes null
     * through for any never set.
     */
    private ImmutableMap properties;
    private BaseImmutableList required;
    private BaseImmutableList enumValues;
    private BaseImmutableList anyOf;

    @Override
    public final LlmFunctionSchemaBuilder properties(Map properties) {
        // The conversion runs at set time, so anything ImmutableMap.copyOf rejects fails here
        // rather than in autoBuild.
        this.properties = ImmutableMap.copyOf(properties);
        return this;
    }

    @Override
    public final LlmFunctionSchemaBuilder required(List required) {
        this.required = BaseImmutableList.copyOf(required);
        return this;
    }

    @Override
    public final LlmFunctionSchemaBuilder enumValues(List enumValues) {
        this.enumValues = BaseImmutableList.copyOf(enumValues);
        return this;
    }

    @Override
    public final LlmFunctionSchemaBuilder anyOf(List anyOf) {
        this.anyOf = BaseImmutableList.copyOf(anyOf);
        return this;
    }

    @Override
    public final LlmFunctionSchema autoBuild() {
        // An int field alone cannot mark "unset" because 0 is a storable value. That is why dataType(0)
        // still counts as given.
        if (this.setFlags != 1) {
            // The message names only dataType because no other property is checked; a builder
            // given only dataType yields a schema whose other eighteen fields are null.
            throw new IllegalStateException("Missing required properties: dataType");
        }
        // The order must match the LlmFunctionSchemaImpl constructor, with anyOf placed after pattern. Several
        // neighbouring parameters share the type Long or Double, so a swap would still compile.
        return new LlmFunctionSchemaImpl(this.dataType, this.format, this.description, this.properties, this.required, this.enumValues, this.nullable, this.items, this.maxItems, this.minItems, this.minimum, this.maximum, this.minLength, this.maxLength, this.pattern, this.anyOf, this.minProperties, this.maxProperties, this.title, null);
    }

    @Override
    public final LlmFunctionSchemaBuilder dataType(int dataType) {
        this.dataType = dataType;
        // Nothing clears the flag, so once given, the data type can be replaced but not unset.
        this.setFlags = 1;
        return this;
    }

    @Override
    public final LlmFunctionSchemaBuilder format(String format) {
        // Like each scalar setter here, this stores the argument as given, so passing null clears
        // a value set earlier.
        this.format = format;
        return this;
    }

    @Override
    public final LlmFunctionSchemaBuilder description(String description) {
        this.description = description;
        return this;
    }

    @Override
    public final LlmFunctionSchemaBuilder nullable(Boolean nullable) {
        this.nullable = nullable;
        return this;
    }

    @Override
    public final LlmFunctionSchemaBuilder items(LlmFunctionSchema items) {
        // The nested schema is stored by reference and not validated; autoBuild hands the same
        // object to every schema built afterwards.
        this.items = items;
        return this;
    }

    @Override
    public final LlmFunctionSchemaBuilder maxItems(Long maxItems) {
        this.maxItems = maxItems;
        return this;
    }

    @Override
    public final LlmFunctionSchemaBuilder minItems(Long minItems) {
        this.minItems = minItems;
        return this;
    }

    @Override
    public final LlmFunctionSchemaBuilder minimum(Double minimum) {
        // No check relates minimum to maximum, so any pair of values is stored and built as given.
        this.minimum = minimum;
        return this;
    }

    @Override
    public final LlmFunctionSchemaBuilder maximum(Double maximum) {
        this.maximum = maximum;
        return this;
    }

    @Override
    public final LlmFunctionSchemaBuilder minLength(Long minLength) {
        this.minLength = minLength;
        return this;
    }

    @Override
    public final LlmFunctionSchemaBuilder maxLength(Long maxLength) {
        this.maxLength = maxLength;
        return this;
    }

    @Override
    public final LlmFunctionSchemaBuilder pattern(String pattern) {
        this.pattern = pattern;
        return this;
    }

    @Override
    public final LlmFunctionSchemaBuilder minProperties(Long minProperties) {
        this.minProperties = minProperties;
        return this;
    }

    @Override
    public final LlmFunctionSchemaBuilder maxProperties(Long maxProperties) {
        this.maxProperties = maxProperties;
        return this;
    }

    @Override
    public final LlmFunctionSchemaBuilder title(String title) {
        this.title = title;
        return this;
    }
}
