/*
 * Describes the expected output as a recursive schema, where items and properties hold nested
 * schemas, and renders it in two ways. toJson builds a JSON Schema style object and toSchemaParcel
 * builds the SchemaParcel sent with a request. Both skip absent values and recurse the same way,
 * but they differ at the edges: toJson leaves out empty enum and required lists, and the two map
 * type numbers differently. Getters zzj, zzk, zzn, zzo, zzq, zzr and zzs are read by neither
 * method.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class LlmResponseSchema {

  /**
   * Returns a fresh builder; build() on it produces the LlmResponseSchema.
   */
  public static LlmResponseSchemaBuilder builder() {
    return new LlmResponseSchemaBuilderImpl();
  }

  LlmResponseSchema() {}

  public final JSONObject toJson() throws JSONException {
    JSONObject json = new JSONObject();
    int type = getType();
    // Type 0 writes no "type" key. For example, type 2 gives type - 1 = 1 and "string", type 7
    // gives "object", and type 1 or 8 falls to the name lookup.
    if (type != 0) {
      String value;
      // Type values start at 1 (unspecified); the lookup is shifted by one.
      switch (type - 1) {
        case 1:
          value = "string";
          break;
        case 2:
          value = "number";
          break;
        case 3:
          value = "integer";
          break;
        case 4:
          value = "boolean";
          break;
        case 5:
          value = "array";
          break;
        case 6:
          value = "object";
          break;
        default:
          // Lowercasing with Locale.US keeps the result independent of the device language.
          value = SchemaTypeNames.nameOf(type).toLowerCase(Locale.US);
      }
      json.put("type", value);
    }
    // putOpt adds nothing for a null value, so each unset getter leaves its key out.
    json.putOpt("description", getDescription());
    json.putOpt("format", getFormat());
    json.putOpt("nullable", getNullable());
    // Passing null to putOpt means "title", "maxProperties", "minProperties", "maxLength" and
    // "minLength" are never written.
    json.putOpt("title", null);
    BaseImmutableList enumValues = getEnumValues();
    // Empty enum and required lists are left out here, but toSchemaParcel passes them on when not null.
    if (enumValues != null && !enumValues.isEmpty()) {
      json.put("enum", new JSONArray(enumValues));
    }
    json.putOpt("maxItems", getMaxItems());
    json.putOpt("minItems", getMinItems());
    LlmResponseSchema items = getItems();
    if (items != null) {
      // Recursion can go as deep as the schema nests, and each level builds its own object.
      json.put("items", items.toJson());
    }
    BaseImmutableList requiredProperties = getRequired();
    if (requiredProperties != null && !requiredProperties.isEmpty()) {
      json.put("required", new JSONArray(requiredProperties));
    }
    json.putOpt("maxProperties", null);
    json.putOpt("minProperties", null);
    ImmutableMap properties = getProperties();
    if (properties != null) {
      JSONObject propertiesJson = new JSONObject();
      Iterator iterator = properties.entrySet().iterator();
      while (iterator.hasNext()) {
        Map.Entry entry = (Map.Entry) iterator.next();
        // Each key gets its nested schema rendered by toJson, and a null value would throw before
        // the put.
        propertiesJson.put((String) entry.getKey(), ((LlmResponseSchema) entry.getValue()).toJson());
      }
      json.put("properties", propertiesJson);
    }
    json.putOpt("maximum", getMaximum());
    json.putOpt("minimum", getMinimum());
    json.putOpt("maxLength", null);
    json.putOpt("minLength", null);
    json.putOpt("pattern", getPattern());
    return json;
  }

  /**
   * Builds the SchemaParcel form of this schema. Null fields are skipped, and nested items and properties
   * recurse through toSchemaParcel.
   */
  final SchemaParcel toSchemaParcel() {
    SchemaParcelBuilder parcelBuilder = SchemaParcel.builder();
    int type = getType();
    if (type != 0) {
      int dataType;
      // Type 1 maps to 0 and types 2 to 6 map to 1 to 5. Type 7 or anything higher or negative
      // maps to 6, so type 7 and type 8 both become 6.
      switch (type - 1) {
        case 0:
          dataType = 0;
          break;
        case 1:
          dataType = 1;
          break;
        case 2:
          dataType = 2;
          break;
        case 3:
          dataType = 3;
          break;
        case 4:
          dataType = 4;
          break;
        case 5:
          dataType = 5;
          break;
        default:
          dataType = 6;
      }
      parcelBuilder.setType(dataType);
    }
    String format = getFormat();
    if (format != null) {
      parcelBuilder.setFormat(format);
    }
    String description = getDescription();
    if (description != null) {
      parcelBuilder.setDescription(description);
    }
    Boolean nullable = getNullable();
    if (nullable != null) {
      parcelBuilder.setNullable(nullable);
    }
    BaseImmutableList enumValues = getEnumValues();
    if (enumValues != null) {
      // The builder returned by setEnum replaces the current one, so later setters apply to it.
      parcelBuilder = parcelBuilder.setEnum(enumValues);
    }
    LlmResponseSchema items = getItems();
    if (items != null) {
      parcelBuilder.setItems(items.toSchemaParcel());
    }
    Long maxItems = getMaxItems();
    if (maxItems != null) {
      parcelBuilder.setMaxItems(maxItems);
    }
    Long minItems = getMinItems();
    if (minItems != null) {
      parcelBuilder.setMinItems(minItems);
    }
    BaseImmutableList requiredProperties = getRequired();
    if (requiredProperties != null) {
      // Unlike toJson, an empty required list is still passed on here.
      parcelBuilder.setRequiredProperties(requiredProperties);
    }
    ImmutableMap properties = getProperties();
    if (properties != null) {
      // Each property value is converted through toSchemaParcel and added under its key in map iteration
      // order.
      ImmutableMapBuilder propertiesBuilder = new ImmutableMapBuilder();
      Iterator iterator = properties.entrySet().iterator();
      while (iterator.hasNext()) {
        Map.Entry entry = (Map.Entry) iterator.next();
        propertiesBuilder.put((String) entry.getKey(), ((LlmResponseSchema) entry.getValue()).toSchemaParcel());
      }
      parcelBuilder.setProperties(propertiesBuilder.build());
    }
    // Minimum is set before maximum here, while toJson writes maximum first. Key order has no
    // effect on either result.
    Double minimum = getMinimum();
    if (minimum != null) {
      parcelBuilder.setMinimum(minimum);
    }
    Double maximum = getMaximum();
    if (maximum != null) {
      parcelBuilder.setMaximum(maximum);
    }
    String pattern = getPattern();
    if (pattern != null) {
      parcelBuilder.setPattern(pattern);
    }
    return parcelBuilder.build();
  }

  public abstract String getFormat();

  public abstract String getDescription();

  public abstract Boolean getNullable();

  abstract BaseImmutableList getEnumValues();

  public abstract LlmResponseSchema getItems();

  public abstract Long getMaxItems();

  public abstract Long getMinItems();

  public abstract BaseImmutableList getRequired();

  public abstract ImmutableMap getProperties();

  public abstract Long zzj();

  public abstract Long zzk();

  public abstract Double getMinimum();

  public abstract Double getMaximum();

  public abstract Long zzn();

  public abstract Long zzo();

  public abstract String getPattern();

  public abstract BaseImmutableList zzq();

  public abstract BaseImmutableList zzr();

  public abstract String zzs();

  public abstract int getType();
}
