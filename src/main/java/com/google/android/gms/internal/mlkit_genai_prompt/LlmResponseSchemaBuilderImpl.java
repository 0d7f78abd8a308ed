/*
 * Implements the schema builder by storing each setter's argument in a string-keyed map. build()
 * copies that map and returns an anonymous LlmResponseSchema whose getters read from the copy.
 * Object getters return null when unset, and getType returns 0; LlmResponseSchema.toJson and
 * toSchemaParcel skip both, so unset fields never appear. Getters with no matching setter, such as
 * zzj and zzs, return null.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import java.util.List;
import java.util.Map;

/** Builder of LlmResponseSchema. */
final class LlmResponseSchemaBuilderImpl extends LlmResponseSchemaBuilder {
  /**
   * Holds the last argument of each setter; a repeated call replaces the earlier value.
   */
  private final java.util.Map<String, Object> v = new java.util.HashMap<>();

  @Override
  public LlmResponseSchemaBuilder setType(int value) {
    // Boxed to Integer; getType unboxes it, returning 0 if the key is absent.
    v.put("type", value);
    return this;
  }

  @Override
  public LlmResponseSchemaBuilder setFormat(String value) {
    v.put("format", value);
    return this;
  }

  @Override
  public LlmResponseSchemaBuilder setDescription(String value) {
    v.put("description", value);
    return this;
  }

  @Override
  public LlmResponseSchemaBuilder setNullable(Boolean value) {
    v.put("nullable", value);
    return this;
  }

  @Override
  public LlmResponseSchemaBuilder setEnumValuesInternal(List value) {
    // Stored as given; getEnumValues wraps it with BaseImmutableList.copyOf on read.
    v.put("enum", value);
    return this;
  }

  @Override
  public LlmResponseSchemaBuilder setItems(LlmResponseSchema value) {
    v.put("items", value);
    return this;
  }

  @Override
  public LlmResponseSchemaBuilder setMaxItems(Long value) {
    v.put("maxItems", value);
    return this;
  }

  @Override
  public LlmResponseSchemaBuilder setMinItems(Long value) {
    v.put("minItems", value);
    return this;
  }

  @Override
  public LlmResponseSchemaBuilder setRequired(List value) {
    v.put("required", value);
    return this;
  }

  @Override
  public LlmResponseSchemaBuilder setProperties(Map value) {
    // Stored as given; getProperties wraps it with ImmutableMap.copyOf on read.
    v.put("properties", value);
    return this;
  }

  @Override
  public LlmResponseSchemaBuilder setMinimum(Double value) {
    v.put("minimum", value);
    return this;
  }

  @Override
  public LlmResponseSchemaBuilder setMaximum(Double value) {
    v.put("maximum", value);
    return this;
  }

  @Override
  public LlmResponseSchemaBuilder setPattern(String value) {
    v.put("pattern", value);
    return this;
  }

  @Override
  public LlmResponseSchema build() {
    // Snapshot of the builder map, so later setter calls do not change a schema already built.
    java.util.Map<String, Object> f = new java.util.HashMap<>(v);
    return new LlmResponseSchema() {
      @Override
      public String getFormat() {
        return (String) f.get("format");
      }

      @Override
      public String getDescription() {
        return (String) f.get("description");
      }

      @Override
      public Boolean getNullable() {
        return (Boolean) f.get("nullable");
      }

      @Override
      BaseImmutableList getEnumValues() {
        // The null check keeps an unset enum as null. An empty list is not null: toSchemaParcel
        // passes it to setEnum, while toJson leaves "enum" out.
        return f.get("enum") == null ? null : BaseImmutableList.copyOf((List) f.get("enum"));
      }

      @Override
      public LlmResponseSchema getItems() {
        return (LlmResponseSchema) f.get("items");
      }

      @Override
      public Long getMaxItems() {
        return (Long) f.get("maxItems");
      }

      @Override
      public Long getMinItems() {
        return (Long) f.get("minItems");
      }

      @Override
      public BaseImmutableList getRequired() {
        return f.get("required") == null ? null : BaseImmutableList.copyOf((List) f.get("required"));
      }

      @Override
      public ImmutableMap getProperties() {
        // Null when unset, which both conversions check before iterating the entries.
        return f.get("properties") == null ? null : ImmutableMap.copyOf((Map) f.get("properties"));
      }

      @Override
      public Long zzj() {
        return null;
      }

      @Override
      public Long zzk() {
        return null;
      }

      @Override
      public Double getMinimum() {
        return (Double) f.get("minimum");
      }

      @Override
      public Double getMaximum() {
        return (Double) f.get("maximum");
      }

      @Override
      public Long zzn() {
        return null;
      }

      @Override
      public Long zzo() {
        return null;
      }

      @Override
      public String getPattern() {
        return (String) f.get("pattern");
      }

      @Override
      public BaseImmutableList zzq() {
        return null;
      }

      @Override
      public BaseImmutableList zzr() {
        return null;
      }

      @Override
      public String zzs() {
        return null;
      }

      @Override
      public int getType() {
        // Example: setType(2) returns 2, so toJson writes "string" and toSchemaParcel sets type 1;
        // without setType the result is 0 and both skip the type.
        return f.get("type") == null ? 0 : (Integer) f.get("type");
      }
    };
  }
}
