/*
 * Four prompt operation kinds; the static block builds their Kotlin enum entries.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import kotlin.enums.EnumEntriesKt;

enum PromptOperation {
    CREATE,
    INFERENCE,
    COUNT_TOKENS,
    CLOSE;

    static {
        EnumEntriesKt.enumEntries(values());
    }
}
