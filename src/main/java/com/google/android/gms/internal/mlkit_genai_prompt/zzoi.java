package com.google.android.gms.internal.mlkit_genai_prompt;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** Unmodifiable map keeping insertion order. */
public final class zzoi<K, V> extends AbstractMap<K, V> {
  private final Map<K, V> map;

  zzoi(Map<? extends K, ? extends V> map) {
    this.map = Collections.unmodifiableMap(new LinkedHashMap<>(map));
  }

  public static <K, V> zzoi<K, V> zzd(Map<? extends K, ? extends V> map) {
    return map instanceof zzoi ? (zzoi<K, V>) map : new zzoi<>(map);
  }

  @Override
  public Set<Entry<K, V>> entrySet() {
    return map.entrySet();
  }
}
