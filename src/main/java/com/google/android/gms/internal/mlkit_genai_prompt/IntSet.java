/*
 * Holds exactly four ints given to of; contains does a linear scan, so repeated values are allowed
 * and still match.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import java.util.Arrays;

final class IntSet {
  private final int[] values;

  private IntSet(int... values) {
    this.values = values;
  }

  static IntSet of(int a, int b, int c, int d) {
    return new IntSet(a, b, c, d);
  }

  boolean contains(int value) {
    return Arrays.stream(values).anyMatch(v -> v == value);
  }
}
