/*
 * Byte-array builder type whose constructor hands the shared ByteStringDefaults default instance
 * to AbstractBytes.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

public final class ByteStringWrapper extends AbstractBytes implements BuilderInterface {
    ByteStringWrapper(byte[] bytes) {
        super(ByteStringDefaults.DEFAULT_INSTANCE);
    }

    /**
     * Always throws, so this constructor yields no instance.
     */
    private ByteStringWrapper() {
        super(null);
        throw null;
    }
}
