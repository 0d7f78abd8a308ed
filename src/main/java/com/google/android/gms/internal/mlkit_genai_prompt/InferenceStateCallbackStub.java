/*
 * Local IInferenceStateCallback base bound to the descriptor passed to BinderStub; subclasses
 * supply onNewState, which receives an InferenceState.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

/** Stub of IInferenceStateCallback. */
public abstract class InferenceStateCallbackStub extends BinderStub implements InferenceStateCallback {
  public InferenceStateCallbackStub() {
    super("com.google.android.apps.aicore.aidl.IInferenceStateCallback");
  }

  public abstract void onNewState(InferenceState state);
}
