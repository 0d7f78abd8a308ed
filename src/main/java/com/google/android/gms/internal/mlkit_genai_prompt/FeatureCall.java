/*
 * Remote function that looks up one feature by id on the bound service and converts the result to
 * an LlmFeature.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import android.os.RemoteException;

import java.util.Locale;

final class FeatureCall implements RemoteFunction {
    private final int featureId;

    FeatureCall(int featureId, int metricsStage) {
        this.featureId = featureId;
    }

    @Override
    public final Object invoke(Object service) throws RemoteException, AiCoreException {
        AiCoreService aiCoreService = (AiCoreService) service;
        // Services reporting a version below 6 are rejected with not-supported code 8 before any
        // lookup; e.g. version 5 throws, version 6 proceeds.
        if (aiCoreService.getVersion() < 6) {
            throw AiCoreException.notSupported(8, "getFeatureOrControl is not supported before AICoreVersion V7", null);
        }

        int featureId = this.featureId;
        AiCoreFeature feature = aiCoreService.getFeature(featureId, -1);
        // A null result means the feature is absent; Locale.ENGLISH keeps the id's digits the same
        // on every device locale, e.g. id 12 gives "Feature 12 is not available."
        if (feature == null) {
            throw AiCoreException.notAvailable(String.format(Locale.ENGLISH, "Feature %d is not available.", featureId));
        }

        return LlmFeature.fromFeature(feature);
    }
}
