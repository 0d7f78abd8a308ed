/*
 * Forwards a service provider's callbacks to a DefaultAiCoreConnection: a delivered service goes
 * straight to onConnected, and a failure becomes an AiCoreException passed to
 * handleConnectionError.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import java.util.Objects;

final class AiCoreServiceCallback extends AiCoreServiceProviderCallbackStub {
    final DefaultAiCoreConnection connection;

    AiCoreServiceCallback(DefaultAiCoreConnection connection) {
        this.connection = Objects.requireNonNull(connection);
    }

    @Override
    public final void onConnected(AiCoreService service) {
        connection.onConnected(service);
    }

    @Override
    public final void onError(int reason, String message) {
        // Maps the provider's failure reason to an error code.
        int errorCode;
        // Reasons 1, 2 and 3 become 601, 604 and 607; any other reason, e.g. 9, yields code 0.
        switch (reason) {
            case 1:
                errorCode = 601;
                break;
            case 2:
                errorCode = 604;
                break;
            case 3:
                errorCode = 607;
                break;
            default:
                errorCode = 0;
                break;
        }
        // A null message becomes the text null rather than throwing.
        connection.handleConnectionError(AiCoreException.create(errorCode, "AiCore service is not connected. Service provider failure: ".concat(String.valueOf(message)), null));
    }
}
