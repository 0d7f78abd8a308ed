/*
 * Caller-side IInferenceStateCallback for another process; it only keeps the remote IBinder and
 * returns it from asBinder.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import android.os.IBinder;

/** IInferenceStateCallback in another process. */
final class InferenceStateCallbackProxy implements InferenceStateCallback {
  private final IBinder remote;

  InferenceStateCallbackProxy(IBinder remote) {
    this.remote = remote;
  }

  @Override
  public IBinder asBinder() {
    return remote;
  }
}
