/*
 * Binder interface through which the service reports a feature download. Every call names the
 * feature, and each may throw RemoteException like any cross-process call.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import android.os.IInterface;
import android.os.RemoteException;

/** IDownloadCallback: started (bytes to download), progress (bytes so far), failed, completed. */
public interface AiCoreDownloadCallback extends IInterface {
  void onDownloadStarted(String featureName, long bytesToDownload) throws RemoteException;

  void onDownloadProgress(String featureName, long bytesDownloaded) throws RemoteException;

  void onDownloadFailed(String featureName, int status, String message) throws RemoteException;

  void onDownloadCompleted(String featureName) throws RemoteException;
}
