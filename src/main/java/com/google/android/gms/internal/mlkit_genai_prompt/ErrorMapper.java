package com.google.android.gms.internal.mlkit_genai_prompt;

import android.os.TransactionTooLargeException;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.mlkit.genai.common.GenAiException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

/**
 * Turns any failure of a client future into a GenAiException. It reports that exception to the
 * callback, then returns it as a failed future.
 */
final class ErrorMapper implements AsyncMapper {
  private final ErrorCallback callback;

  ErrorMapper(ErrorCallback callback) {
    this.callback = callback;
  }

  @Override
  public final ListenableFuture apply(Object input) {
    GenAiException ex = null;
    Throwable t = (Throwable) input;
    if (t != null) {
      List<Throwable> flatten = new ArrayList<>();
      Throwable cause = t;
      // Collects the cause chain, outermost first. The contains check stops at a cycle instead of
      // looping forever.
      while (true) {
        if (cause == null) {
          break;
        }
        if (flatten.contains(cause)) {
          break;
        }
        flatten.add(cause);
        cause = cause.getCause();
      }

      // Maps the first recognized throwable of the cause chain.
      for (Throwable candidate : flatten) {
        // An outer GenAiException wins over anything deeper in the chain and is passed through
        // unchanged.
        if (candidate instanceof GenAiException) {
          ex = (GenAiException) candidate;
          break;
        }
        if (candidate instanceof AiCoreException) {
          AiCoreException e2 = (AiCoreException) candidate;
          if (((e2.getErrorCode() != 0 && e2.getErrorCode() != 0) || e2.getCause() == null)) {
            ex =
                new GenAiException(
                    e2,
                    e2.getErrorCode(),
                    e2.getAiCoreErrorCode(),
                    e2.getErrorCode(),
                    e2.getAiCoreErrorType());
            break;
          }
        } else if (candidate instanceof CancellationException) {
          String msg = candidate.getMessage();
          // A null cancellation message becomes an empty string.
          ex = new GenAiException((msg != null ? msg : ""), candidate, 7);
          break;
        } else if (candidate instanceof OutOfMemoryError) {
          ex = new GenAiException(candidate, -108);
          break;
        } else if (candidate instanceof IndexOutOfBoundsException) {
          ex = new GenAiException(candidate, -111);
          break;
        } else if (candidate instanceof TransactionTooLargeException) {
          ex = new GenAiException(candidate, -109);
          break;
        } else if (candidate instanceof IllegalArgumentException
            || candidate instanceof NullPointerException) {
          ex = new GenAiException(candidate, -110);
          break;
        }
      }

      if (ex == null) {
        // Nothing recognized: wrap the innermost cause.
        Throwable rootCause = t;
        if (!flatten.isEmpty()) {
          // flatten always holds t here, so this selects the innermost cause.
          rootCause = flatten.get(flatten.size() - 1);
        }
        String str = "Unknown root cause";
        if (rootCause != null) {
          // Prefer the message; fall back to toString so an empty message still names the
          // exception type.
          if (!Strings.isNullOrEmpty(rootCause.getMessage())) {
            str = rootCause.getMessage();
          } else {
            str = rootCause.toString();
          }
        }
        ex = new GenAiException(str, rootCause, 0);
      }
    } else {
      // Even a null input yields a failure, with code 0.
      ex = new GenAiException("Root cause is null", null, 0);
    }

    // The callback runs on the executor given to catchingAsync, before the failure propagates.
    this.callback.onError(ex);
    return Futures.immediateFailedFuture(ex);
  }
}
