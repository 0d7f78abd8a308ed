/*
 * Holds the list of function declarations that LlmFunctionTools.of and EMPTY wrap and that
 * toParcel walks. getFunctionDeclarations hands back that same list object, and equals, hashCode
 * and toString all derive from it.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

/**
 * Wraps a required, non-null declaration list, and equality and hash depend on that list alone.
 */
final class LlmFunctionToolsImpl extends LlmFunctionTools {
    private final BaseImmutableList functionDeclarations;

    LlmFunctionToolsImpl(BaseImmutableList functionDeclarations) {
        if (functionDeclarations == null) {
            throw new NullPointerException("Null functionDeclarations");
        }
        this.functionDeclarations = functionDeclarations;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares with any LlmFunctionTools, not only this class, through its
        // getFunctionDeclarations. A null argument fails instanceof and returns false.
        if (o instanceof LlmFunctionTools) {
            return this.functionDeclarations.equals(((LlmFunctionTools) o).getFunctionDeclarations());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Equal lists give equal hashes, which keeps hashCode consistent with equals.
        return this.functionDeclarations.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        String functionDeclarationsText = String.valueOf(this.functionDeclarations);
        // 36 is the 35 characters of "FunctionTools{functionDeclarations=" plus the closing brace.
        StringBuilder sb = new StringBuilder(functionDeclarationsText.length() + 36);
        sb.append("FunctionTools{functionDeclarations=");
        sb.append(functionDeclarationsText);
        sb.append("}");
        return sb.toString();
    }

    @Override
    public final BaseImmutableList getFunctionDeclarations() {
        return this.functionDeclarations;
    }
}
