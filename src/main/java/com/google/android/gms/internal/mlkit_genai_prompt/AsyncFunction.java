/*
 * Maps an input to a ListenableFuture; apply may throw any exception.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import com.google.common.util.concurrent.ListenableFuture;

@FunctionalInterface
interface AsyncFunction {
  ListenableFuture apply(Object input) throws Exception;
}
