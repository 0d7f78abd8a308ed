/*
 * Enum of two inference kinds, normal and structured output.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import kotlin.enums.EnumEntriesKt;

public enum InferenceType {
    NORMAL_INFERENCE,
    STRUCTURED_OUTPUT_INFERENCE;

    static {
        EnumEntriesKt.enumEntries(values());
    }
}
