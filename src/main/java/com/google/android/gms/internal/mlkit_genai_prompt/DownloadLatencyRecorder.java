/*
 * Receives a duration at each download stage: start, completion, and failure together with a code.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import java.time.Duration;

public interface DownloadLatencyRecorder {
    void recordStarted(Duration duration);
    void recordFailed(Duration duration, int code);
    void recordCompleted(Duration duration);
}
