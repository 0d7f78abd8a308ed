package com.google.android.gms.internal.mlkit_genai_prompt;

import android.os.IInterface;
import android.os.RemoteException;

/** IDownloadCallback: started (bytes to download), progress (bytes so far), failed, completed. */
public interface zzba extends IInterface {
  void zzb(String featureName, long bytesToDownload) throws RemoteException;

  void zzc(String featureName, long bytesDownloaded) throws RemoteException;

  void zzd(String featureName, int status, String message) throws RemoteException;

  void zze(String featureName) throws RemoteException;
}
