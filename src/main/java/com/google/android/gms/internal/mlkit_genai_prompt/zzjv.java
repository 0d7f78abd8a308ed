package com.google.android.gms.internal.mlkit_genai_prompt;

import java.util.List;
import java.util.Map;

/** A function argument value: kind 1 string, 2 boolean, 3 int, 4 double, 5 list, 6 long, 7 map. */
public final class zzjv {
  private final int kind;
  private final Object value;

  private zzjv(int kind, Object value) {
    this.kind = kind;
    this.value = value;
  }

  public static zzjv zzi(String v) {
    return new zzjv(1, v);
  }

  public static zzjv zzj(boolean v) {
    return new zzjv(2, v);
  }

  public static zzjv zzk(int v) {
    return new zzjv(3, v);
  }

  public static zzjv zzl(double v) {
    return new zzjv(4, v);
  }

  public static zzjv zzm(List<zzjv> v) {
    return new zzjv(5, v);
  }

  public static zzjv zzn(long v) {
    return new zzjv(6, v);
  }

  public static zzjv zzo(Map<String, zzjv> v) {
    return new zzjv(7, v);
  }

  public int zzb() {
    return kind;
  }

  public String zzh() {
    return (String) value;
  }

  public boolean zza() {
    return (Boolean) value;
  }

  public int zzd() {
    return (Integer) value;
  }

  public double zzc() {
    return (Double) value;
  }

  public List<zzjv> zze() {
    return (List<zzjv>) value;
  }

  public long zzf() {
    return (Long) value;
  }

  public Map<String, zzjv> zzg() {
    return (Map<String, zzjv>) value;
  }

  @Override
  public String toString() {
    return String.valueOf(value);
  }
}
