/*
 * Enum of two inference cache modes.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import kotlin.enums.EnumEntriesKt;

public enum InferenceCacheMode {
    INFERENCE_WITHOUT_CACHE,
    INFERENCE_WITH_CACHE;

    static {
        EnumEntriesKt.enumEntries(values());
    }
}
