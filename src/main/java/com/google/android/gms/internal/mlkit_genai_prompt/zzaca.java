package com.google.android.gms.internal.mlkit_genai_prompt;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class zzaca implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        // Ascending by zza(); compareValues puts null before any non-null value.
        return ComparisonsKt.compareValues((Comparable) ((zzjz) obj).zza(), (Comparable) ((zzjz) obj2).zza());
    }
}
