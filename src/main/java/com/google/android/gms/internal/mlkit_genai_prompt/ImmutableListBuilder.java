/*
 * Collects items in insertion order; add returns the builder for chaining, and build passes the
 * collected list to BaseImmutableList.copyOf.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import java.util.ArrayList;
import java.util.List;

/** Builder of BaseImmutableList. */
public final class ImmutableListBuilder {
  private final List<Object> items = new ArrayList<>();

  public final ImmutableListBuilder add(Object item) {
    items.add(item);
    return this;
  }

  public final BaseImmutableList build() {
    return BaseImmutableList.copyOf(items);
  }
}
