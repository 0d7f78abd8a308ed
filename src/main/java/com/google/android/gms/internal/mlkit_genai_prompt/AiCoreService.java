package com.google.android.gms.internal.mlkit_genai_prompt;

import android.os.IInterface;
import android.os.RemoteException;

/** The AiCore service (IAICoreService). */
public interface AiCoreService extends IInterface {
  String DESCRIPTOR = "com.google.android.apps.aicore.aidl.IAICoreService";

  int getVersion() throws RemoteException;

  /** Null when the device has no such feature. */
  AiCoreFeature getFeature(int featureId, int control) throws RemoteException;

  /** 0 unavailable, 1 downloadable, 2 downloading, 3 available. */
  int getFeatureStatus(int featureId) throws RemoteException;

  int getTokenCapacity(int featureId) throws RemoteException;

  void download(int featureId, AiCoreDownloadCallback callback) throws RemoteException;

  /** Runs the request on the feature's model, streaming the answer to the callback. */
  void runInference(int featureId, LlmRequestParcel request, StreamingResponseCallback callback) throws RemoteException;

  /** The request's token count on the feature's model; fails past the model's token capacity. */
  int countTokens(int featureId, LlmRequestParcel request) throws RemoteException;

  /** Which optional prompt features (Feature values) the feature's model serves. */
  int[] getAvailableFeatures(int featureId) throws RemoteException;
}
