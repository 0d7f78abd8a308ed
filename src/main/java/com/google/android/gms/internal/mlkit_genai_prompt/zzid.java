/*
 * Empty final class with no members; it cannot be subclassed and holds no state.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

public final class zzid {}
