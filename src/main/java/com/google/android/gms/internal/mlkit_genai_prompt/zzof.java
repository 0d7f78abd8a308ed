package com.google.android.gms.internal.mlkit_genai_prompt;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/** Unmodifiable list. */
public class zzof<E> extends AbstractList<E> {
  private final List<E> items;

  zzof(Collection<? extends E> items) {
    this.items = Collections.unmodifiableList(new ArrayList<>(items));
  }

  public static <E> zzof<E> zzk() {
    return new zzof<>(Collections.emptyList());
  }

  public static <E> zzof<E> zzl(E item) {
    return new zzof<>(Collections.singletonList(item));
  }

  public static <E> zzof<E> zzq(Collection<? extends E> items) {
    return items instanceof zzof ? (zzof<E>) items : new zzof<>(items);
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
