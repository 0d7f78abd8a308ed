/*
 * Stateless singleton supplier whose every get call builds a new AiCoreException with code 6 and a
 * disconnection message; DownloadFeatureCall passes it to failOnClose.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

final class DisconnectedErrorSupplier implements Supplier {
    static final DisconnectedErrorSupplier INSTANCE = new DisconnectedErrorSupplier();

    private DisconnectedErrorSupplier() {
    }

    @Override
    public final Object get() {
        return AiCoreException.of(6, "AICore service disconnected", null);
    }
}
