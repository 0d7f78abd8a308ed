/*
 * Renders a map as text, each entry as key, separator, value, in the map's iteration order.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import java.util.Map;

/** Joins map entries as key, separator, value. */
public final class MapJoiner {
  public static String join(Map<?, ?> map, Joiner joiner, String keyValueSeparator) {
    StringBuilder sb = new StringBuilder();
    for (Map.Entry<?, ?> e : map.entrySet()) {
      // The joiner's separator is added only once the builder holds text, so it goes between
      // entries, not before the first.
      if (sb.length() > 0) {
        sb.append(joiner.separator);
      }
      sb.append(e.getKey()).append(keyValueSeparator).append(e.getValue());
    }
    return sb.toString();
  }
}
