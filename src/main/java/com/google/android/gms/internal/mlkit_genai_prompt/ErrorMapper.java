/*
 * Recovery step for withErrorMapping that turns any failure into a GenAiException. It walks the
 * cause chain inward, stopping at null or at a throwable already seen, maps the first link it
 * recognizes, and otherwise wraps the innermost cause as UNKNOWN. The result goes to the callback
 * and then comes back as a failed future.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import android.os.TransactionTooLargeException;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.mlkit.genai.common.GenAiException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

final class ErrorMapper implements AsyncMapper {
  private final ErrorCallback callback;

  ErrorMapper(ErrorCallback callback) {
    this.callback = callback;
  }

  @Override
  public final ListenableFuture apply(Object input) {
    GenAiException ex = null;
    Throwable failure = (Throwable) input;
    if (failure != null) {
      List<Throwable> causalChain = new ArrayList<>();
      Throwable cause = failure;
      while (true) {
        if (cause == null) {
          break;
        }
        // Throwable does not override equals, so contains detects a repeat of the same object,
        // which ends a cyclic chain.
        if (causalChain.contains(cause)) {
          break;
        }
        causalChain.add(cause);
        cause = cause.getCause();
      }

      // Maps the first recognized throwable of the cause chain.
      for (Throwable candidate : causalChain) {
        // An existing GenAiException is kept as is, so mapping an already mapped failure changes
        // nothing.
        if (candidate instanceof GenAiException) {
          ex = (GenAiException) candidate;
          break;
        }
        if (candidate instanceof AiCoreException) {
          AiCoreException aiCoreException = (AiCoreException) candidate;
          // Mapped only with a nonzero error code or no cause; otherwise the loop goes on to its
          // cause. For example, an AiCoreException with code 0 that wraps an
          // IndexOutOfBoundsException gives INDEX_OUT_OF_BOUNDS.
          if (((aiCoreException.getErrorCode() != 0 && aiCoreException.getErrorCode() != 0) || aiCoreException.getCause() == null)) {
            ex =
                new GenAiException(
                    aiCoreException,
                    aiCoreException.getErrorCode(),
                    aiCoreException.getAiCoreErrorCode(),
                    aiCoreException.getErrorCode(),
                    aiCoreException.getAiCoreErrorType());
            break;
          }
        } else if (candidate instanceof CancellationException) {
          String msg = candidate.getMessage();
          ex = new GenAiException((msg != null ? msg : ""), candidate, GenAiException.ErrorCode.CANCELLED);
          break;
        } else if (candidate instanceof OutOfMemoryError) {
          ex = new GenAiException(candidate, GenAiException.ErrorCode.OUT_OF_MEMORY);
          break;
        } else if (candidate instanceof IndexOutOfBoundsException) {
          ex = new GenAiException(candidate, GenAiException.ErrorCode.INDEX_OUT_OF_BOUNDS);
          break;
        } else if (candidate instanceof TransactionTooLargeException) {
          ex = new GenAiException(candidate, GenAiException.ErrorCode.REQUEST_TOO_LARGE);
          break;
        } else if (candidate instanceof IllegalArgumentException
            || candidate instanceof NullPointerException) {
          ex = new GenAiException(candidate, GenAiException.ErrorCode.INVALID_INPUT);
          break;
        }
      }

      if (ex == null) {
        // Nothing recognized: wrap the innermost cause.
        Throwable rootCause = failure;
        if (!causalChain.isEmpty()) {
          // causalChain always holds failure here, so this selects the innermost cause.
          rootCause = causalChain.get(causalChain.size() - 1);
        }
        String message = "Unknown root cause";
        if (rootCause != null) {
          // Uses the message, or toString when the message is null or empty.
          if (!Strings.isNullOrEmpty(rootCause.getMessage())) {
            message = rootCause.getMessage();
          } else {
            message = rootCause.toString();
          }
        }
        ex = new GenAiException(message, rootCause, GenAiException.ErrorCode.UNKNOWN);
      }
    } else {
      // A null failure still yields UNKNOWN, so the callback still runs.
      ex = new GenAiException("Root cause is null", null, GenAiException.ErrorCode.UNKNOWN);
    }

    this.callback.onError(ex);
    return Futures.immediateFailedFuture(ex);
  }
}
