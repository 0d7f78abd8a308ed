package com.google.android.gms.internal.mlkit_genai_prompt;

import java.util.Comparator;
import java.util.Map;

import kotlin.comparisons.ComparisonsKt;

public final class MapEntryKeyComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        // Ascending by String key; a key that is not a String throws ClassCastException.
        return ComparisonsKt.compareValues((String) ((Map.Entry) obj).getKey(), (String) ((Map.Entry) obj2).getKey());
    }
}
