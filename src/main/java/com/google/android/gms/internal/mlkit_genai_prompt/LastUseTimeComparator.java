package com.google.android.gms.internal.mlkit_genai_prompt;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class LastUseTimeComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        // Ascending by the long returned from lastUseTime().
        return ComparisonsKt.compareValues(Long.valueOf(((ImplicitCacheEntry) obj).lastUseTime()), Long.valueOf(((ImplicitCacheEntry) obj2).lastUseTime()));
    }
}
