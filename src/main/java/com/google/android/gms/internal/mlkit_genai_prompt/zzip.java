package com.google.android.gms.internal.mlkit_genai_prompt;

import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class zzip {

  /**
   * Returns a fresh builder; zzm() on it produces the zzip.
   */
  public static zzin zzu() {
    return new zzhw();
  }

  zzip() {}

  /**
   * Serializes this schema to JSON. A type of 0 leaves "type" out. putOpt adds nothing for a null
   * value, so unset fields never appear.
   */
  public final JSONObject zzv() throws JSONException {
    JSONObject json = new JSONObject();
    int type = zzt();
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
          // Locale.US keeps lower-casing the same whatever the device locale is.
          value = zzio.zza(type).toLowerCase(Locale.US);
      }
      json.put("type", value);
    }
    json.putOpt("description", zzb());
    json.putOpt("format", zza());
    json.putOpt("nullable", zzc());
    json.putOpt("title", null);
    zzof enumValues = zzd();
    // Empty enum and required lists are left out here, but zzw passes them on when not null.
    if (enumValues != null && !enumValues.isEmpty()) {
      json.put("enum", new JSONArray(enumValues));
    }
    json.putOpt("maxItems", zzf());
    json.putOpt("minItems", zzg());
    zzip items = zze();
    if (items != null) {
      // Nested schemas recurse, so the recursion depth follows the nesting depth of items and
      // properties.
      json.put("items", items.zzv());
    }
    zzof requiredProperties = zzh();
    if (requiredProperties != null && !requiredProperties.isEmpty()) {
      json.put("required", new JSONArray(requiredProperties));
    }
    json.putOpt("maxProperties", null);
    json.putOpt("minProperties", null);
    zzoi map = zzi();
    if (map != null) {
      JSONObject obj = new JSONObject();
      Iterator iterator = map.entrySet().iterator();
      while (iterator.hasNext()) {
        Map.Entry entry = (Map.Entry) iterator.next();
        obj.put((String) entry.getKey(), ((zzip) entry.getValue()).zzv());
      }
      json.put("properties", obj);
    }
    json.putOpt("maximum", zzm());
    json.putOpt("minimum", zzl());
    json.putOpt("maxLength", null);
    json.putOpt("minLength", null);
    json.putOpt("pattern", zzp());
    return json;
  }

  /**
   * Builds the zzcw form of this schema. Null fields are skipped, and nested items and properties
   * recurse through zzw.
   */
  final zzcw zzw() {
    zzcv contentResponseBuilder = zzcw.zzb();
    int type = zzt();
    if (type != 0) {
      int dataType;
      // Codes 1–6 shift down by one, and 7 and any other nonzero value become 6. For example, type
      // 2 gives 1, and type 7 gives 6.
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
      contentResponseBuilder.zza(dataType);
    }
    String format = zza();
    if (format != null) {
      contentResponseBuilder.zzb(format);
    }
    String description = zzb();
    if (description != null) {
      contentResponseBuilder.zzc(description);
    }
    Boolean nullable = zzc();
    if (nullable != null) {
      contentResponseBuilder.zzd(nullable);
    }
    zzof enumValues = zzd();
    if (enumValues != null) {
      // The builder returned by zzv replaces the current one, so later setters apply to it.
      contentResponseBuilder = contentResponseBuilder.zzv(enumValues);
    }
    zzip items = zze();
    if (items != null) {
      contentResponseBuilder.zzf(items.zzw());
    }
    Long maxItems = zzf();
    if (maxItems != null) {
      contentResponseBuilder.zzg(maxItems);
    }
    Long minItems = zzg();
    if (minItems != null) {
      contentResponseBuilder.zzh(minItems);
    }
    zzof requiredProperties = zzh();
    if (requiredProperties != null) {
      contentResponseBuilder.zzi(requiredProperties);
    }
    zzoi properties = zzi();
    if (properties != null) {
      // Each property value is converted through zzw and added under its key in map iteration
      // order.
      zzoh builder = new zzoh();
      Iterator iterator = properties.entrySet().iterator();
      while (iterator.hasNext()) {
        Map.Entry entry = (Map.Entry) iterator.next();
        builder.zza((String) entry.getKey(), ((zzip) entry.getValue()).zzw());
      }
      contentResponseBuilder.zzt(builder.zzc());
    }
    Double minimum = zzl();
    if (minimum != null) {
      contentResponseBuilder.zzl(minimum);
    }
    Double maximum = zzm();
    if (maximum != null) {
      contentResponseBuilder.zzm(maximum);
    }
    String pattern = zzp();
    if (pattern != null) {
      contentResponseBuilder.zzp(pattern);
    }
    return contentResponseBuilder.zzu();
  }

  public abstract String zza();

  public abstract String zzb();

  public abstract Boolean zzc();

  abstract zzof zzd();

  public abstract zzip zze();

  public abstract Long zzf();

  public abstract Long zzg();

  public abstract zzof zzh();

  public abstract zzoi zzi();

  public abstract Long zzj();

  public abstract Long zzk();

  public abstract Double zzl();

  public abstract Double zzm();

  public abstract Long zzn();

  public abstract Long zzo();

  public abstract String zzp();

  public abstract zzof zzq();

  public abstract zzof zzr();

  public abstract String zzs();

  public abstract int zzt();
}
