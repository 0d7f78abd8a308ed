/*
 * An immutable holder for a name, an extractor Function and a reader Function, all set once in the
 * constructor and returned unchanged by the three getters.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import java.util.function.BiConsumer;
import java.util.function.Function;

final class zzlq {
    private final String zza;
    private final Function zzb;
    private final Function zzc;

    /**
     * The name and the two Functions are stored exactly as passed, with no null checks.
     */
    zzlq(String name, Function extractor, BiConsumer writer, Function reader, BiConsumer secondWriter, byte[] data) {
        this.zza = name;
        this.zzb = extractor;
        this.zzc = reader;
    }

    final String zza() {
        return this.zza;
    }

    final Function zzb() {
        return this.zzb;
    }

    final Function zzc() {
        return this.zzc;
    }
}
