/*
 * Read-only list that copies a collection once, when built, and answers get and size from that
 * copy, so later changes to the source do not show through.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/** Unmodifiable list. */
public class BaseImmutableList<E> extends AbstractList<E> {
  private final List<E> items;

  BaseImmutableList(Collection<? extends E> items) {
    // The ArrayList copy detaches the list from the caller's collection; without it, edits to the
    // source would leak in through the wrapper.
    this.items = Collections.unmodifiableList(new ArrayList<>(items));
  }

  public static <E> BaseImmutableList<E> of() {
    return new BaseImmutableList<>(Collections.emptyList());
  }

  public static <E> BaseImmutableList<E> of(E item) {
    return new BaseImmutableList<>(Collections.singletonList(item));
  }

  public static <E> BaseImmutableList<E> copyOf(Collection<? extends E> items) {
    // An existing BaseImmutableList is returned as is, with no new copy, because its contents are
    // already a snapshot.
    return items instanceof BaseImmutableList ? (BaseImmutableList<E>) items : new BaseImmutableList<>(items);
  }

  @Override
  public E get(int index) {
    return items.get(index);
  }

  @Override
  public int size() {
    return items.size();
  }
}
