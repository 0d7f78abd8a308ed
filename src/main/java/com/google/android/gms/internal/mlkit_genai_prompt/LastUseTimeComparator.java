/*
 * Orders ImplicitCacheEntry objects so the smallest lastUseTime comes first, for example 5 before
 * 9; any other argument type throws ClassCastException.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class LastUseTimeComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // Ascending by the long returned from lastUseTime().
        return ComparisonsKt.compareValues(((ImplicitCacheEntry) first).lastUseTime(), ((ImplicitCacheEntry) second).lastUseTime());
    }
}
