package com.google.android.gms.internal.mlkit_genai_prompt;

import android.os.ParcelFileDescriptor;
import java.util.List;

/** Builder of zzcg. */
final class zzx extends zzcf {
  private List list;
  private ParcelFileDescriptor file;
  private int mode;
  private zzbg callback;

  @Override
  public zzcf zza(List value) {
    list = value;
    return this;
  }

  @Override
  public zzcf zzb(ParcelFileDescriptor value) {
    file = value;
    return this;
  }

  @Override
  public zzcf zzc(int value) {
    mode = value;
    return this;
  }

  @Override
  public zzcf zzd(zzbg value) {
    callback = value;
    return this;
  }

  @Override
  public zzcg zze() {
    return new zzcg(list, file, mode, callback);
  }
}
