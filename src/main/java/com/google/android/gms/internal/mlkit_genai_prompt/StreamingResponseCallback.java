package com.google.android.gms.internal.mlkit_genai_prompt;

import android.os.IInterface;
import android.os.RemoteException;

/** Streamed answer: kind 1 is a thought, anything else text; and the answer's function calls. */
public interface StreamingResponseCallback extends IInterface {
  void onNewText(int kind, String text) throws RemoteException;

  /** A function call of the answer. */
  default void onNewFunctionCall(FunctionCallParcel call) throws RemoteException {}
}
