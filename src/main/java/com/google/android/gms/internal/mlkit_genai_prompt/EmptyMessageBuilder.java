/*
 * Builder of EmptyMessage; the usable constructor ignores its byte array and always starts from
 * the shared default instance.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

public final class EmptyMessageBuilder extends GeneratedMessageBuilder implements MessageLiteOrBuilder {
    EmptyMessageBuilder(byte[] bytes) {
        super(EmptyMessage.DEFAULT_INSTANCE);
    }

    private EmptyMessageBuilder() {
        super(null);
        throw null;
    }
}
