/*
 * Declares the chainable setters for an LlmResponseSchema, ending in build(). The constructor is
 * package-private, so only classes in this package can subclass it. setEnumValues is final and
 * forwards to the package-private abstract setEnumValuesInternal, so code outside the package sets
 * enum values only through a method that subclasses cannot override.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import java.util.List;
import java.util.Map;

public abstract class LlmResponseSchemaBuilder {

  LlmResponseSchemaBuilder() {}

  /**
   * Boxed arguments may be null; LlmResponseSchema leaves null fields out of both conversions.
   */
  public abstract LlmResponseSchemaBuilder setType(int type);

  public abstract LlmResponseSchemaBuilder setFormat(String format);

  public abstract LlmResponseSchemaBuilder setDescription(String description);

  public abstract LlmResponseSchemaBuilder setNullable(Boolean nullable);

  abstract LlmResponseSchemaBuilder setEnumValuesInternal(List enumValues);

  /**
   * Public entry to the package-private setEnumValuesInternal; both set the enum values.
   */
  public final LlmResponseSchemaBuilder setEnumValues(List enumValues) {
    // Returns the internal setter's result so chaining continues on that builder.
    return setEnumValuesInternal(enumValues);
  }

  public abstract LlmResponseSchemaBuilder setItems(LlmResponseSchema items);

  public abstract LlmResponseSchemaBuilder setMaxItems(Long maxItems);

  public abstract LlmResponseSchemaBuilder setMinItems(Long minItems);

  public abstract LlmResponseSchemaBuilder setRequired(List requiredProperties);

  /**
   * Each map value must be an LlmResponseSchema: toJson and toSchemaParcel cast every value to it,
   * so any other type fails with ClassCastException at conversion.
   */
  public abstract LlmResponseSchemaBuilder setProperties(Map properties);

  public abstract LlmResponseSchemaBuilder setMinimum(Double minimum);

  public abstract LlmResponseSchemaBuilder setMaximum(Double maximum);

  public abstract LlmResponseSchemaBuilder setPattern(String pattern);

  public abstract LlmResponseSchema build();
}
