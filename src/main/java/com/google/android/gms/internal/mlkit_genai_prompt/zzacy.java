/*
 * Every call to equals or hashCode throws NullPointerException, so instances cannot be hashed.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

public final class zzacy {
    public final boolean equals(Object obj) {
        throw null;
    }

    public final int hashCode() {
        throw null;
    }
}
