/*
 * Adapts an LlmResponseCallback to a public StreamingCallback by routing each streamed piece by
 * its kind.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import com.google.mlkit.genai.common.StreamingCallback;

final class StreamingCallbackAdapter implements LlmResponseCallback {
    private final StreamingCallback streamingCallback;

    @Override
    public final void onResponse(int kind, String text) {
        // Only kind 1 counts as a thought; every other kind, including 0, goes to onNewText.
        if (kind == 1) {
            this.streamingCallback.onNewThought(text);
        } else {
            this.streamingCallback.onNewText(text);
        }
    }

    StreamingCallbackAdapter(StreamingCallback streamingCallback) {
        this.streamingCallback = streamingCallback;
    }
}
