/*
 * Remote function returning the bound service's token capacity for one feature, keyed by its
 * feature id.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import android.os.RemoteException;

final class TokenCapacityCall implements RemoteFunction {
    private final LlmFeature feature;

    TokenCapacityCall(LlmFeature feature) {
        this.feature = feature;
    }

    @Override
    public final Object invoke(Object service) throws RemoteException, AiCoreException {
        AiCoreService aiCoreService = (AiCoreService) service;
        // Versions 3 and up answer; version 2 or lower falls through to the not-supported error
        // with code 8.
        if (aiCoreService.getVersion() >= 3) {
            return aiCoreService.getTokenCapacity(feature.getFeatureId());
        }

        throw AiCoreException.notSupported(8, "getTokenCapacity is not supported before AICoreVersion V4", null);
    }
}
