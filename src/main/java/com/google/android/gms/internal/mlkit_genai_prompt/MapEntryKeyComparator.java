/*
 * Orders Map.Entry objects by their String keys through compareValues, which puts a null key
 * before any non-null key.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import java.util.Comparator;
import java.util.Map;

import kotlin.comparisons.ComparisonsKt;

public final class MapEntryKeyComparator implements Comparator {
    @Override
    public final int compare(Object left, Object right) {
        return ComparisonsKt.compareValues((String) ((Map.Entry) left).getKey(), (String) ((Map.Entry) right).getKey());
    }
}
