package com.google.android.gms.internal.mlkit_genai_prompt;

/** Stub of IInferenceStateCallback. */
public abstract class zzbf extends BinderStub implements zzbg {
  public zzbf() {
    super("com.google.android.apps.aicore.aidl.IInferenceStateCallback");
  }

  public abstract void zze(zzbw state);
}
