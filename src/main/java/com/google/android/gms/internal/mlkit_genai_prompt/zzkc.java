package com.google.android.gms.internal.mlkit_genai_prompt;

import java.util.List;
import java.util.Map;

/** Builder of zzkd; the setX names are the ones FunctionSchemaConverter uses. */
public abstract class zzkc {
  public abstract zzkc zza(int type);

  public abstract zzkc zzb(String format);

  public abstract zzkc zzc(String description);

  public abstract zzkc zzd(Map properties);

  public abstract zzkc zze(List required);

  public abstract zzkc zzf(List list);

  public abstract zzkc zzg(Boolean nullable);

  public abstract zzkc zzh(zzkd items);

  public abstract zzkc zzi(Long value);

  public abstract zzkc zzj(Long value);

  public abstract zzkc zzk(Double minimum);

  public abstract zzkc zzl(Double maximum);

  public abstract zzkc zzm(Long minLength);

  public abstract zzkc zzn(Long maxLength);

  public abstract zzkc zzo(String pattern);

  public abstract zzkc zzp(List list);

  public abstract zzkc zzq(Long minProperties);

  public abstract zzkc zzr(Long maxProperties);

  public abstract zzkc zzs(String title);

  public abstract zzkd zzt();

  public final zzkc setType(int type) {
    return zza(type);
  }

  public final zzkc setFormat(String format) {
    return zzb(format);
  }

  public final zzkc setDescription(String description) {
    return zzc(description);
  }

  public final zzkc setProperties(Map properties) {
    return zzd(properties);
  }

  public final zzkc setRequired(List required) {
    return zze(required);
  }

  public final zzkc setEnum(List list) {
    return zzf(list);
  }

  public final zzkc setNullable(Boolean nullable) {
    return zzg(nullable);
  }

  public final zzkc setItems(Schema items) {
    return zzh((zzkd) items);
  }

  public final zzkc setMinItems(Long value) {
    return zzi(value);
  }

  public final zzkc setMaxItems(Long value) {
    return zzj(value);
  }

  public final zzkc setMinimum(Double minimum) {
    return zzk(minimum);
  }

  public final zzkc setMaximum(Double maximum) {
    return zzl(maximum);
  }

  public final zzkc setMinLength(Long minLength) {
    return zzm(minLength);
  }

  public final zzkc setMaxLength(Long maxLength) {
    return zzn(maxLength);
  }

  public final zzkc setPattern(String pattern) {
    return zzo(pattern);
  }

  public final zzkc setAnyOf(List list) {
    return zzp(list);
  }

  public final zzkc setMinProperties(Long minProperties) {
    return zzq(minProperties);
  }

  public final zzkc setMaxProperties(Long maxProperties) {
    return zzr(maxProperties);
  }

  public final zzkc setTitle(String title) {
    return zzs(title);
  }

  public final Schema build() {
    return zzt();
  }
}
