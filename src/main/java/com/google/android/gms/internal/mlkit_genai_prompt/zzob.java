package com.google.android.gms.internal.mlkit_genai_prompt;

import java.util.ArrayList;
import java.util.List;

/** Builder of zzof. */
public final class zzob {
  private final List<Object> items = new ArrayList<>();

  public final zzob zzd(Object item) {
    items.add(item);
    return this;
  }

  public final zzof zze() {
    return zzof.zzq(items);
  }
}
