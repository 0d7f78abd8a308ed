/*
 * Lists the generation modes with fixed wire numbers: unknown is 0, generative 1 and regenerative
 * 2.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

public enum GenerationMode implements ProtoEnum {
    GENERATION_MODE_UNKNOWN(0),
    GENERATION_MODE_GENERATIVE(1),
    GENERATION_MODE_REGENERATIVE(2);

    private final int number;

    private GenerationMode(int number) {
        this.number = number;
    }

    @Override
    public final int getNumber() {
        return this.number;
    }
}
