package com.google.android.gms.internal.mlkit_genai_prompt;

import java.io.File;
import java.util.List;

/** Builder of zzim. */
final class zzhu extends zzil {
  private final java.util.Map<String, Object> v = new java.util.HashMap<>();

  @Override
  public zzil zza(List value) {
    v.put("messages", value);
    return this;
  }

  @Override
  public zzil zzb(float value) {
    v.put("temperature", value);
    return this;
  }

  @Override
  public zzil zzc(int value) {
    v.put("topK", value);
    return this;
  }

  @Override
  public zzil zzd(float value) {
    v.put("topP", value);
    return this;
  }

  @Override
  public zzil zze(List<String> value) {
    v.put("stop", value);
    return this;
  }

  @Override
  public zzil zzf(int value) {
    v.put("f", value);
    return this;
  }

  @Override
  public zzil zzg(int value) {
    v.put("g", value);
    return this;
  }

  @Override
  public zzil zzh(int value) {
    v.put("candidates", value);
    return this;
  }

  @Override
  public zzil zzi(zzja value) {
    v.put("callback", value);
    return this;
  }

  @Override
  public zzil zzj(boolean value) {
    v.put("streaming", value);
    return this;
  }

  @Override
  public zzil zzk(int value) {
    v.put("k", value);
    return this;
  }

  @Override
  public zzil zzl(int value) {
    v.put("l", value);
    return this;
  }

  @Override
  public zzil zzm(int value) {
    v.put("m", value);
    return this;
  }

  @Override
  public zzil zzn(int value) {
    v.put("n", value);
    return this;
  }

  @Override
  public zzil zzo(zzep value) {
    v.put("safety", value);
    return this;
  }

  @Override
  public zzil zzp(int value) {
    v.put("priority", value);
    return this;
  }

  @Override
  public zzil zzq(zzii value) {
    v.put("cache", value);
    return this;
  }

  @Override
  public zzil zzr(zzip value) {
    v.put("schema", value);
    return this;
  }

  @Override
  public zzil zzs(boolean value) {
    v.put("batching", value);
    return this;
  }

  @Override
  public zzil zzt(zzke value) {
    v.put("legacy", value);
    return this;
  }

  @Override
  public zzim zzu() {
    java.util.Map<String, Object> f = new java.util.HashMap<>(v);
    return new zzim() {
      @Override
      public zzof zza() {
        return zzof.zzq((List) f.get("messages"));
      }

      @Override
      public float zzb() {
        return f.get("temperature") == null ? 0f : (Float) f.get("temperature");
      }

      @Override
      public int zzc() {
        return f.get("topK") == null ? 0 : (Integer) f.get("topK");
      }

      @Override
      public float zzd() {
        return f.get("topP") == null ? 0f : (Float) f.get("topP");
      }

      @Override
      public zzof zze() {
        return zzof.zzq((List) f.get("stop"));
      }

      @Override
      public int zzf() {
        return f.get("f") == null ? 0 : (Integer) f.get("f");
      }

      @Override
      public int zzg() {
        return f.get("g") == null ? 0 : (Integer) f.get("g");
      }

      @Override
      public int zzh() {
        return f.get("candidates") == null ? 0 : (Integer) f.get("candidates");
      }

      @Override
      public zzja zzi() {
        return (zzja) f.get("callback");
      }

      @Override
      public boolean zzj() {
        return f.get("streaming") == null ? false : (Boolean) f.get("streaming");
      }

      @Override
      public int zzk() {
        return f.get("k") == null ? 0 : (Integer) f.get("k");
      }

      @Override
      public int zzl() {
        return f.get("l") == null ? 0 : (Integer) f.get("l");
      }

      @Override
      public int zzm() {
        return f.get("m") == null ? 0 : (Integer) f.get("m");
      }

      @Override
      public File zzn() {
        return null;
      }

      @Override
      public File zzo() {
        return null;
      }

      @Override
      public File zzp() {
        return null;
      }

      @Override
      public int zzq() {
        return f.get("n") == null ? 0 : (Integer) f.get("n");
      }

      @Override
      zzep zzr() {
        return (zzep) f.get("safety");
      }

      @Override
      public int zzs() {
        return f.get("priority") == null ? 0 : (Integer) f.get("priority");
      }

      @Override
      public zzii zzt() {
        return (zzii) f.get("cache");
      }

      @Override
      public zzip zzu() {
        return (zzip) f.get("schema");
      }

      @Override
      public boolean zzv() {
        return f.get("batching") == null ? false : (Boolean) f.get("batching");
      }

      @Override
      public zzjb zzw() {
        return null;
      }

      @Override
      public zzke zzx() {
        return (zzke) f.get("legacy");
      }
    };
  }
}
