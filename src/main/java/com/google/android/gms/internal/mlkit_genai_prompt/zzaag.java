package com.google.android.gms.internal.mlkit_genai_prompt;

import com.google.mlkit.genai.common.StreamingCallback;

final class zzaag implements zzja {
    private final StreamingCallback zza;

    @Override
    public final void zza(int i, String str) {
        // Only kind 1 is sent as a thought; every other value, including 0, is sent as text.
        if (i == 1) {
            this.zza.onNewThought(str);
        } else {
            this.zza.onNewText(str);
        }
    }

    zzaag(StreamingCallback streamingCallback) {
        this.zza = streamingCallback;
    }
}
