package com.google.android.gms.internal.mlkit_genai_prompt;

import com.google.mlkit.genai.common.StreamingCallback;

final class StreamingCallbackAdapter implements LlmResponseCallback {
    private final StreamingCallback streamingCallback;

    @Override
    public final void onResponse(int i, String str) {
        // Only kind 1 is sent as a thought; every other value, including 0, is sent as text.
        if (i == 1) {
            this.streamingCallback.onNewThought(str);
        } else {
            this.streamingCallback.onNewText(str);
        }
    }

    StreamingCallbackAdapter(StreamingCallback streamingCallback) {
        this.streamingCallback = streamingCallback;
    }
}
