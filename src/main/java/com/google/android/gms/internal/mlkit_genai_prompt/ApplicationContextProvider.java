/*
 * A Function0 singleton that returns the application context from MlKitContext.getInstance() on
 * each invoke, so the context is fetched only when it is asked for.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import com.google.mlkit.common.sdkinternal.MlKitContext;

import kotlin.jvm.functions.Function0;

final class ApplicationContextProvider implements Function0 {
    static final ApplicationContextProvider INSTANCE = new ApplicationContextProvider();

    @Override
    public final Object invoke() {
        return MlKitContext.getInstance().getApplicationContext();
    }

    private ApplicationContextProvider() {
    }
}
