/*
 * Defines a chained builder for function schemas in two layers: abstract short-named setters that
 * a subclass implements, and final setX wrappers that forward to them and return whatever they
 * return. build returns autoBuild's result typed as the base Schema, so code that only knows
 * Schema can build one. Every method but the two build steps returns a builder, so calls chain.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import java.util.List;
import java.util.Map;

/** Builder of LlmFunctionSchema; the setX names are the ones FunctionSchemaConverter uses. */
public abstract class LlmFunctionSchemaBuilder {
  /**
   * The data type is a raw int; this layer gives its values no meaning and does no range check.
   */
  public abstract LlmFunctionSchemaBuilder dataType(int dataType);

  public abstract LlmFunctionSchemaBuilder format(String format);

  public abstract LlmFunctionSchemaBuilder description(String description);

  public abstract LlmFunctionSchemaBuilder properties(Map properties);

  public abstract LlmFunctionSchemaBuilder required(List required);

  public abstract LlmFunctionSchemaBuilder enumValues(List enumValues);

  public abstract LlmFunctionSchemaBuilder nullable(Boolean nullable);

  public abstract LlmFunctionSchemaBuilder items(LlmFunctionSchema items);

  public abstract LlmFunctionSchemaBuilder maxItems(Long maxItems);

  public abstract LlmFunctionSchemaBuilder minItems(Long minItems);

  public abstract LlmFunctionSchemaBuilder minimum(Double minimum);

  public abstract LlmFunctionSchemaBuilder maximum(Double maximum);

  public abstract LlmFunctionSchemaBuilder minLength(Long minLength);

  public abstract LlmFunctionSchemaBuilder maxLength(Long maxLength);

  public abstract LlmFunctionSchemaBuilder pattern(String pattern);

  public abstract LlmFunctionSchemaBuilder anyOf(List anyOf);

  public abstract LlmFunctionSchemaBuilder minProperties(Long minProperties);

  public abstract LlmFunctionSchemaBuilder maxProperties(Long maxProperties);

  public abstract LlmFunctionSchemaBuilder title(String title);

  /**
   * Produces the schema; checks for required properties belong to the subclass, so build can throw
   * whatever this throws.
   */
  public abstract LlmFunctionSchema autoBuild();

  public final LlmFunctionSchemaBuilder setType(int type) {
    // setType and dataType set the same property, so a caller may use either name.
    return dataType(type);
  }

  public final LlmFunctionSchemaBuilder setFormat(String format) {
    return format(format);
  }

  public final LlmFunctionSchemaBuilder setDescription(String description) {
    return description(description);
  }

  public final LlmFunctionSchemaBuilder setProperties(Map properties) {
    return properties(properties);
  }

  public final LlmFunctionSchemaBuilder setRequired(List required) {
    return required(required);
  }

  public final LlmFunctionSchemaBuilder setEnum(List enumValues) {
    return enumValues(enumValues);
  }

  public final LlmFunctionSchemaBuilder setNullable(Boolean nullable) {
    return nullable(nullable);
  }

  /**
   * The cast happens before items is called, so passing a Schema that is not an LlmFunctionSchema
   * throws ClassCastException and leaves the builder unchanged, while null passes the cast and is
   * forwarded as null.
   */
  public final LlmFunctionSchemaBuilder setItems(Schema items) {
    return items((LlmFunctionSchema) items);
  }

  public final LlmFunctionSchemaBuilder setMinItems(Long value) {
    return maxItems(value);
  }

  public final LlmFunctionSchemaBuilder setMaxItems(Long value) {
    return minItems(value);
  }

  public final LlmFunctionSchemaBuilder setMinimum(Double minimum) {
    return minimum(minimum);
  }

  public final LlmFunctionSchemaBuilder setMaximum(Double maximum) {
    return maximum(maximum);
  }

  public final LlmFunctionSchemaBuilder setMinLength(Long minLength) {
    return minLength(minLength);
  }

  public final LlmFunctionSchemaBuilder setMaxLength(Long maxLength) {
    return maxLength(maxLength);
  }

  public final LlmFunctionSchemaBuilder setPattern(String pattern) {
    return pattern(pattern);
  }

  public final LlmFunctionSchemaBuilder setAnyOf(List anyOf) {
    return anyOf(anyOf);
  }

  public final LlmFunctionSchemaBuilder setMinProperties(Long minProperties) {
    return minProperties(minProperties);
  }

  public final LlmFunctionSchemaBuilder setMaxProperties(Long maxProperties) {
    return maxProperties(maxProperties);
  }

  public final LlmFunctionSchemaBuilder setTitle(String title) {
    return title(title);
  }

  /**
   * The return type is widened to Schema, so callers needing LlmFunctionSchema getters must cast
   * or call autoBuild directly.
   */
  public final Schema build() {
    return autoBuild();
  }
}
