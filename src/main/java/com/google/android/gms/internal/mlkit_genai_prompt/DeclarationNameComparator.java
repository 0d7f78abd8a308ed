package com.google.android.gms.internal.mlkit_genai_prompt;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class DeclarationNameComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // Ascending by name; compareValues puts null before any non-null value.
        return ComparisonsKt.compareValues(((LlmFunctionDeclaration) first).getName(), ((LlmFunctionDeclaration) second).getName());
    }
}
