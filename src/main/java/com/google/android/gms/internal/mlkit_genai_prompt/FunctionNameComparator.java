package com.google.android.gms.internal.mlkit_genai_prompt;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class FunctionNameComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        // Ascending by EmptyMessageBuilder(); compareValues puts null before any non-null value.
        return ComparisonsKt.compareValues((Comparable) ((LlmFunctionDeclaration) obj).getName(), (Comparable) ((LlmFunctionDeclaration) obj2).getName());
    }
}
