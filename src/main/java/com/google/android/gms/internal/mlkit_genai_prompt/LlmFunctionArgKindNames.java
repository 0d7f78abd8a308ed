/*
 * Maps a kind number to an upper-case value name through a chain of checks. The numbers match the
 * kinds of LlmFunctionArgValue, so its map kind 7 reaches MAPVALUE through the fallback.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

public final class LlmFunctionArgKindNames {
    public static String nameOf(int number) {
        if (number == 1) {
            return "STRINGVALUE";
        }
        if (number == 2) {
            return "BOOLVALUE";
        }
        if (number == 3) {
            return "INTVALUE";
        }
        if (number == 4) {
            return "DOUBLEVALUE";
        }
        if (number == 5) {
            return "LISTVALUE";
        }
        // Any number outside 1 through 6, including 0 and negatives, yields MAPVALUE, and only 6
        // yields LONGVALUE.
        if (number != 6) {
            return "MAPVALUE";
        }
        return "LONGVALUE";
    }
}
