package com.google.android.gms.internal.mlkit_genai_prompt;

import java.util.Objects;

final class zzik extends zzbl {
  final zzja zza;

  /**
   * llmRequest is only null-checked, not kept. Codes and text pass straight to the callback.
   */
  zzik(zzim llmRequest, zzja callback) {
    this.zza = callback;
    Objects.requireNonNull(llmRequest);
  }

  @Override
  public final void zze(int code, String text) {
    this.zza.zza(code, text);
  }
}
