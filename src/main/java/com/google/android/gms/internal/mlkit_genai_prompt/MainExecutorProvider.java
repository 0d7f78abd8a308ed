package com.google.android.gms.internal.mlkit_genai_prompt;

import androidx.core.content.ContextCompat;

import com.google.mlkit.common.sdkinternal.MlKitContext;

import kotlin.jvm.functions.Function0;

final class MainExecutorProvider implements Function0 {
    static final MainExecutorProvider INSTANCE = new MainExecutorProvider();

    @Override
    public final Object invoke() {
        // Reading the field makes sure GenerativeModelImpl is initialized.
        zzaaq utils = GenerativeModelImpl.UTILS;
        // The read above forces GenerativeModelImpl to initialize before MlKitContext is used; this returns the
        // main-thread executor.
        return ContextCompat.getMainExecutor(MlKitContext.getInstance().getApplicationContext());
    }

    private MainExecutorProvider() {
    }
}
