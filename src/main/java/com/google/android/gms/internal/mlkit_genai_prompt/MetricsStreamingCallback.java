/*
 * Wraps a StreamingCallback so that the time to first text lands in an AtomicLong shared with
 * whoever created the wrapper, while text, thoughts and function calls are forwarded unchanged.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import android.os.SystemClock;
import com.google.mlkit.genai.common.FunctionCall;
import com.google.mlkit.genai.common.GenAiException;
import com.google.mlkit.genai.common.StreamingCallback;
import java.util.concurrent.atomic.AtomicLong;

/** Notes when the first text arrives (elapsedRealtime ms after the start) and passes all on. */
final class MetricsStreamingCallback implements StreamingCallback {
  /**
   * A value of 0 means no text has been recorded yet.
   */
  private final AtomicLong firstTokenTime;
  private final long startMillis;
  private final StreamingCallback callback;

  MetricsStreamingCallback(
      AbstractGenAiClient client, AtomicLong firstTokenTime, long startMillis, StreamingCallback callback) {
    this.firstTokenTime = firstTokenTime;
    this.startMillis = startMillis;
    this.callback = callback;
  }

  @Override
  public void onNewText(String text) {
    // compareAndSet from 0 keeps only the first arrival: with startMillis 1000 and the first text
    // at 1250 it stores 250, and later texts leave it alone; a delay of exactly 0 ms stores 0, so
    // a later text can still set it.
    firstTokenTime.compareAndSet(0, SystemClock.elapsedRealtime() - startMillis);
    callback.onNewText(text);
  }

  @Override
  public void onNewThought(String text) {
    // Thoughts do not count toward the first-token time.
    callback.onNewThought(text);
  }

  @Override
  public void onNewFunctionCall(FunctionCall call) throws GenAiException {
    callback.onNewFunctionCall(call);
  }
}
