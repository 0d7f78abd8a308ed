/*
 * A read-only Map that keeps insertion order. The constructor copies the entries into a
 * LinkedHashMap behind an unmodifiable view, and AbstractMap answers every query through entrySet.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** Unmodifiable map keeping insertion order. */
public final class ImmutableMap<K, V> extends AbstractMap<K, V> {
  private final Map<K, V> map;

  ImmutableMap(Map<? extends K, ? extends V> map) {
    this.map = Collections.unmodifiableMap(new LinkedHashMap<>(map));
  }

  public static <K, V> ImmutableMap<K, V> copyOf(Map<? extends K, ? extends V> map) {
    // An ImmutableMap is returned as is, without copying.
    return map instanceof ImmutableMap ? (ImmutableMap<K, V>) map : new ImmutableMap<>(map);
  }

  @Override
  public Set<Entry<K, V>> entrySet() {
    return map.entrySet();
  }
}
