package com.google.android.gms.internal.mlkit_genai_prompt;

import java.util.Collection;

/** The name the logging code uses for BaseImmutableList. */
public final class ImmutableList<E> extends BaseImmutableList<E> {
  private ImmutableList(Collection<? extends E> items) {
    super(items);
  }

  public static <E> ImmutableList<E> copyOf(Collection<? extends E> items) {
    return new ImmutableList<>(items);
  }
}
