package com.google.android.gms.internal.mlkit_genai_prompt;

import android.os.ParcelFileDescriptor;

public abstract class zzii {

  /**
   * Presets the prefix with zzof.zzk() and cacheTokenCount with 0. The file descriptors and read
   * options stay unset.
   */
  public static zzih zzf() {
    zzhr builder = new zzhr();
    builder.zza(zzof.zzk());
    builder.zzc(0);
    return builder;
  }

  zzii() {}

  public abstract zzof zza();

  public abstract ParcelFileDescriptor zzb();

  public abstract int zzc();

  public abstract ParcelFileDescriptor zzd();

  public abstract zzem zze();
}
