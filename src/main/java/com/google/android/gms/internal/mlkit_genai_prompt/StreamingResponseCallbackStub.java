/*
 * Abstract binder stub for the streamed-answer callback, built with its interface descriptor
 * string; subclasses must implement onNewText.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

/** Stub of the streamed-answer callback. */
public abstract class StreamingResponseCallbackStub extends BinderStub implements StreamingResponseCallback {
  public StreamingResponseCallbackStub() {
    super("com.google.android.apps.aicore.aidl.IStreamingResponseCallback");
  }

  @Override
  public abstract void onNewText(int kind, String text);
}
