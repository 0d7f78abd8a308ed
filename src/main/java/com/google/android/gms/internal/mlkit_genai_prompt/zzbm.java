package com.google.android.gms.internal.mlkit_genai_prompt;

import android.os.IInterface;
import android.os.RemoteException;

/** Streamed answer: kind 1 is a thought, anything else text. */
public interface zzbm extends IInterface {
  void zze(int kind, String text) throws RemoteException;
}
