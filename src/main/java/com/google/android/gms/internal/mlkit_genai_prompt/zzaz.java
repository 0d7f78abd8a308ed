package com.google.android.gms.internal.mlkit_genai_prompt;

/** Stub of IDownloadCallback. */
public abstract class zzaz extends BinderStub implements zzba {
  public zzaz() {
    super("com.google.android.apps.aicore.aidl.IDownloadCallback");
  }
}
