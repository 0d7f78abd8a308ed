/*
 * Tagged value: each factory pairs a fixed kind with the argument, boxed where it is primitive,
 * and each getter casts the stored object back. Callers should check getKind before reading,
 * because a getter for another kind throws ClassCastException.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import java.util.List;
import java.util.Map;

/** A function argument value: kind 1 string, 2 boolean, 3 int, 4 double, 5 list, 6 long, 7 map. */
public final class LlmFunctionArgValue {
  private final int kind;
  private final Object value;

  private LlmFunctionArgValue(int kind, Object value) {
    this.kind = kind;
    this.value = value;
  }

  public static LlmFunctionArgValue ofString(String value) {
    return new LlmFunctionArgValue(1, value);
  }

  public static LlmFunctionArgValue ofBoolean(boolean value) {
    // The boolean is autoboxed here, so getBoolean later unboxes a Boolean that is never null.
    return new LlmFunctionArgValue(2, value);
  }

  public static LlmFunctionArgValue ofInt(int value) {
    return new LlmFunctionArgValue(3, value);
  }

  public static LlmFunctionArgValue ofDouble(double value) {
    return new LlmFunctionArgValue(4, value);
  }

  public static LlmFunctionArgValue ofList(List<LlmFunctionArgValue> value) {
    return new LlmFunctionArgValue(5, value);
  }

  public static LlmFunctionArgValue ofLong(long value) {
    return new LlmFunctionArgValue(6, value);
  }

  public static LlmFunctionArgValue ofMap(Map<String, LlmFunctionArgValue> value) {
    return new LlmFunctionArgValue(7, value);
  }

  public int getKind() {
    return kind;
  }

  /**
   * Returns null when ofString was given null; getList and getMap likewise return the very object
   * that was stored.
   */
  public String getString() {
    return (String) value;
  }

  public boolean getBoolean() {
    return (Boolean) value;
  }

  public int getInt() {
    return (Integer) value;
  }

  public double getDouble() {
    return (Double) value;
  }

  public List<LlmFunctionArgValue> getList() {
    return (List<LlmFunctionArgValue>) value;
  }

  public long getLong() {
    return (Long) value;
  }

  public Map<String, LlmFunctionArgValue> getMap() {
    return (Map<String, LlmFunctionArgValue>) value;
  }

  @Override
  public String toString() {
    // String.valueOf gives "null" for a null payload. For example, ofInt(3) prints 3 and
    // ofBoolean(true) prints true, which is the text that LlmFunctionCall.toParcel sends.
    return String.valueOf(value);
  }
}
