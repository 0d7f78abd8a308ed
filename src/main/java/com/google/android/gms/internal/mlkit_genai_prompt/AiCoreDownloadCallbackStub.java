/*
 * Base for local download callbacks. It passes the IDownloadCallback descriptor to BinderStub, and
 * subclasses implement the four callbacks.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

/** Stub of IDownloadCallback. */
public abstract class AiCoreDownloadCallbackStub extends BinderStub implements AiCoreDownloadCallback {
  public AiCoreDownloadCallbackStub() {
    super("com.google.android.apps.aicore.aidl.IDownloadCallback");
  }
}
