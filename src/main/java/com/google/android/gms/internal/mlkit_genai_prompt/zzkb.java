package com.google.android.gms.internal.mlkit_genai_prompt;

import android.os.Bundle;
import java.util.Map;

/** A function response: name, id and response values. */
public abstract class zzkb {
  public abstract String zza();

  public abstract String zzb();

  public abstract zzoi zzc();

  public static zzka zzd() {
    return new zzjp();
  }

  /** As sent to AiCore: the values as strings. */
  public final zzam zze() {
    Bundle bundle = new Bundle();
    for (Object o : zzc().entrySet()) {
      Map.Entry e = (Map.Entry) o;
      bundle.putString(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
    }
    return new zzam(zzb(), zza(), bundle);
  }
}
