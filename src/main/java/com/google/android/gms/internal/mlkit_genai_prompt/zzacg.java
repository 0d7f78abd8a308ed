package com.google.android.gms.internal.mlkit_genai_prompt;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class zzacg implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        // Ascending by the long returned from zzd().
        return ComparisonsKt.compareValues(Long.valueOf(((zzacd) obj).zzd()), Long.valueOf(((zzacd) obj2).zzd()));
    }
}
