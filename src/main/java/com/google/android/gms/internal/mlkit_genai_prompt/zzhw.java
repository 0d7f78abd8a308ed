package com.google.android.gms.internal.mlkit_genai_prompt;

import java.util.List;
import java.util.Map;

/** Builder of zzip. */
final class zzhw extends zzin {
  private final java.util.Map<String, Object> v = new java.util.HashMap<>();

  @Override
  public zzin zzn(int value) {
    v.put("type", value);
    return this;
  }

  @Override
  public zzin zza(String value) {
    v.put("format", value);
    return this;
  }

  @Override
  public zzin zzb(String value) {
    v.put("description", value);
    return this;
  }

  @Override
  public zzin zzc(Boolean value) {
    v.put("nullable", value);
    return this;
  }

  @Override
  public zzin zzd(List value) {
    v.put("enum", value);
    return this;
  }

  @Override
  public zzin zze(zzip value) {
    v.put("items", value);
    return this;
  }

  @Override
  public zzin zzf(Long value) {
    v.put("maxItems", value);
    return this;
  }

  @Override
  public zzin zzg(Long value) {
    v.put("minItems", value);
    return this;
  }

  @Override
  public zzin zzh(List value) {
    v.put("required", value);
    return this;
  }

  @Override
  public zzin zzi(Map value) {
    v.put("properties", value);
    return this;
  }

  @Override
  public zzin zzj(Double value) {
    v.put("minimum", value);
    return this;
  }

  @Override
  public zzin zzk(Double value) {
    v.put("maximum", value);
    return this;
  }

  @Override
  public zzin zzl(String value) {
    v.put("pattern", value);
    return this;
  }

  @Override
  public zzip zzm() {
    java.util.Map<String, Object> f = new java.util.HashMap<>(v);
    return new zzip() {
      @Override
      public String zza() {
        return (String) f.get("format");
      }

      @Override
      public String zzb() {
        return (String) f.get("description");
      }

      @Override
      public Boolean zzc() {
        return (Boolean) f.get("nullable");
      }

      @Override
      zzof zzd() {
        return f.get("enum") == null ? null : zzof.zzq((List) f.get("enum"));
      }

      @Override
      public zzip zze() {
        return (zzip) f.get("items");
      }

      @Override
      public Long zzf() {
        return (Long) f.get("maxItems");
      }

      @Override
      public Long zzg() {
        return (Long) f.get("minItems");
      }

      @Override
      public zzof zzh() {
        return f.get("required") == null ? null : zzof.zzq((List) f.get("required"));
      }

      @Override
      public zzoi zzi() {
        return f.get("properties") == null ? null : zzoi.zzd((Map) f.get("properties"));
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
      public Double zzl() {
        return (Double) f.get("minimum");
      }

      @Override
      public Double zzm() {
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
      public String zzp() {
        return (String) f.get("pattern");
      }

      @Override
      public zzof zzq() {
        return null;
      }

      @Override
      public zzof zzr() {
        return null;
      }

      @Override
      public String zzs() {
        return null;
      }

      @Override
      public int zzt() {
        return f.get("type") == null ? 0 : (Integer) f.get("type");
      }
    };
  }
}
