package com.google.android.gms.internal.mlkit_genai_prompt;

/** Stub of the streamed-answer callback. */
public abstract class zzbl extends BinderStub implements zzbm {
  public zzbl() {
    super("com.google.android.apps.aicore.aidl.IStreamingResponseCallback");
  }

  @Override
  public abstract void zze(int kind, String text);
}
