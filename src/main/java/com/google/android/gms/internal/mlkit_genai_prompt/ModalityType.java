/*
 * Lists input modalities, unknown, text and image, each carrying the wire number getNumber
 * returns.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

public enum ModalityType implements ProtoEnum {
    MODALITY_TYPE_UNKNOWN(0),
    MODALITY_TYPE_TEXT(1),
    MODALITY_TYPE_IMAGE(2);

    private final int number;

    private ModalityType(int number) {
        this.number = number;
    }

    @Override
    public final int getNumber() {
        return this.number;
    }
}
