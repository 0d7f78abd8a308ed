package com.google.android.gms.internal.mlkit_genai_prompt;

import java.util.LinkedHashMap;
import java.util.Map;

/** Builder of zzoi. */
public final class zzoh {
  private final Map<Object, Object> map = new LinkedHashMap<>();

  public final zzoh zza(Object key, Object value) {
    map.put(key, value);
    return this;
  }

  public final zzoi zzc() {
    return zzoi.zzd(map);
  }
}
