/*
 * Cancellation callback that ignores the onCancelled notification.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

public final class NoOpCancellationCallback extends CancellationCallbackBinder {
    @Override
    public final void onCancelled() {
    }
}
