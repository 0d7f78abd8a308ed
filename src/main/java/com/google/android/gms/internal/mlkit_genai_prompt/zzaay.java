package com.google.android.gms.internal.mlkit_genai_prompt;

import com.google.mlkit.common.sdkinternal.MlKitContext;

import kotlin.jvm.functions.Function0;

final class zzaay implements Function0 {
    static final zzaay zza = new zzaay();

    @Override
    public final Object invoke() {
        // Reading the field makes sure zzabx is initialized.
        zzaaq utils = zzabx.zza;
        // The read above forces zzabx to initialize before the application context is fetched.
        return MlKitContext.getInstance().getApplicationContext();
    }

    private zzaay() {
    }
}
