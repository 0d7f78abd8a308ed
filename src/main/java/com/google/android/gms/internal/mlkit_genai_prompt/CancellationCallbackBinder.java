/*
 * Binder stub registered under the ICancellationCallback descriptor; subclasses supply
 * onCancelled.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

/** Stub of the cancellation callback. */
public abstract class CancellationCallbackBinder extends BinderStub {
  public CancellationCallbackBinder() {
    super("com.google.android.apps.aicore.aidl.ICancellationCallback");
  }

  public abstract void onCancelled();
}
