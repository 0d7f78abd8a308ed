package com.google.android.gms.internal.mlkit_genai_prompt;

import android.os.IBinder;

/** IInferenceStateCallback in another process. */
final class zzbe implements zzbg {
  private final IBinder remote;

  zzbe(IBinder remote) {
    this.remote = remote;
  }

  @Override
  public IBinder asBinder() {
    return remote;
  }
}
