/*
 * A receiver for streamed output: it must handle text, and by default it ignores function calls
 * and thoughts.
 */
package com.google.mlkit.genai.common;

public interface StreamingCallback {
    default void onNewFunctionCall(FunctionCall functionCall) throws GenAiException {
    }

    void onNewText(String text);

    default void onNewThought(String thought) {
    }
}
