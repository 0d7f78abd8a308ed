/*
 * Gathers entries in a LinkedHashMap, where a repeated key replaces its value but keeps its first
 * position; build returns ImmutableMap.copyOf of that map.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import java.util.LinkedHashMap;
import java.util.Map;

/** Builder of ImmutableMap. */
public final class ImmutableMapBuilder {
  private final Map<Object, Object> map = new LinkedHashMap<>();

  public final ImmutableMapBuilder put(Object key, Object value) {
    map.put(key, value);
    return this;
  }

  public final ImmutableMap build() {
    return ImmutableMap.copyOf(map);
  }
}
