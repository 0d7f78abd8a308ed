package com.google.android.gms.internal.mlkit_genai_prompt;

import androidx.core.content.ContextCompat;

import com.google.mlkit.common.sdkinternal.MlKitContext;

import kotlin.jvm.functions.Function0;

final class zzaax implements Function0 {
    static final zzaax zza = new zzaax();

    @Override
    public final Object invoke() {
        // Reading the field makes sure zzabx is initialized.
        zzaaq utils = zzabx.zza;
        // The read above forces zzabx to initialize before MlKitContext is used; this returns the
        // main-thread executor.
        return ContextCompat.getMainExecutor(MlKitContext.getInstance().getApplicationContext());
    }

    private zzaax() {
    }
}
