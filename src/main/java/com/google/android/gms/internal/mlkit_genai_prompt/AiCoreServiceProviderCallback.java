package com.google.android.gms.internal.mlkit_genai_prompt;

import android.os.IInterface;

/** IAiCoreServiceProviderCallback: the provider hands over the service, or tells why not. */
public interface AiCoreServiceProviderCallback extends IInterface {
  void onConnected(AiCoreService service);

  void onError(int error, String message);

  default void onServiceProvided(AiCoreService service) {
    onConnected(service);
  }
}
