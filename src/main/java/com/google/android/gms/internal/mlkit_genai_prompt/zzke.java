package com.google.android.gms.internal.mlkit_genai_prompt;

import android.os.Bundle;
import java.util.List;

/** The function declarations offered to the model. */
public abstract class zzke {
  public static final zzke zza = new zzjt(zzof.zzk());

  public abstract zzof zza();

  public static zzke zzb(List<zzjz> declarations) {
    return new zzjt(zzof.zzq(declarations));
  }

  /** As sent to AiCore: by function name, its description and its parameters' JSON Schema. */
  public final zzdr zzc() {
    Bundle bundle = new Bundle();
    for (Object o : zza()) {
      zzjz f = (zzjz) o;
      Bundle function = new Bundle();
      function.putString("description", f.zzb());
      function.putString("parameters", f.zzc() == null ? null : PromptTwinsKt.json(f.zzc()).toString());
      bundle.putBundle(f.zza(), function);
    }
    return new zzdr(bundle);
  }
}
