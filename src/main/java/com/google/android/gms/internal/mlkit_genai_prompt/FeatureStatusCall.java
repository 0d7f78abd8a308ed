/*
 * Remote function that asks the bound service for one feature's status, keyed by the LlmFeature's
 * id, and returns the answer unchanged.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import android.os.RemoteException;

final class FeatureStatusCall implements RemoteFunction {
    private final LlmFeature feature;

    FeatureStatusCall(LlmFeature feature) {
        this.feature = feature;
    }

    @Override
    public final Object invoke(Object service) throws RemoteException {
        // Unlike the sibling calls, no service version is checked first.
        AiCoreService aiCoreService = (AiCoreService) service;
        int defaultVersion = DefaultAiCoreClient.defaultVersion;
        return aiCoreService.getFeatureStatus(feature.getFeatureId());
    }
}
