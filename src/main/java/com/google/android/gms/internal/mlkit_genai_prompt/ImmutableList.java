package com.google.android.gms.internal.mlkit_genai_prompt;

import java.util.Collection;

/** The name the logging code uses for zzof. */
public final class ImmutableList<E> extends zzof<E> {
  private ImmutableList(Collection<? extends E> items) {
    super(items);
  }

  public static <E> ImmutableList<E> copyOf(Collection<? extends E> items) {
    return new ImmutableList<>(items);
  }
}
