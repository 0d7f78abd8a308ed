package com.google.android.gms.internal.mlkit_genai_prompt;

import java.util.List;
import java.util.Map;

public abstract class zzin {

  zzin() {}

  /**
   * Boxed arguments may be null; zzip leaves null fields out of both conversions.
   */
  public abstract zzin zzn(int type);

  public abstract zzin zza(String format);

  public abstract zzin zzb(String description);

  public abstract zzin zzc(Boolean nullable);

  abstract zzin zzd(List enumValues);

  /**
   * Public entry to the package-private zzd; both set the enum values.
   */
  public final zzin zzo(List enumerationList) {
    return zzd(enumerationList);
  }

  public abstract zzin zze(zzip items);

  public abstract zzin zzf(Long maxItems);

  public abstract zzin zzg(Long minItems);

  public abstract zzin zzh(List requiredProperties);

  public abstract zzin zzi(Map properties);

  public abstract zzin zzj(Double minimum);

  public abstract zzin zzk(Double maximum);

  public abstract zzin zzl(String pattern);

  public abstract zzip zzm();
}
