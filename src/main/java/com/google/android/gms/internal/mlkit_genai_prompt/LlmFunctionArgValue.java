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

  public static LlmFunctionArgValue ofString(String v) {
    return new LlmFunctionArgValue(1, v);
  }

  public static LlmFunctionArgValue ofBoolean(boolean v) {
    return new LlmFunctionArgValue(2, v);
  }

  public static LlmFunctionArgValue ofInt(int v) {
    return new LlmFunctionArgValue(3, v);
  }

  public static LlmFunctionArgValue ofDouble(double v) {
    return new LlmFunctionArgValue(4, v);
  }

  public static LlmFunctionArgValue ofList(List<LlmFunctionArgValue> v) {
    return new LlmFunctionArgValue(5, v);
  }

  public static LlmFunctionArgValue ofLong(long v) {
    return new LlmFunctionArgValue(6, v);
  }

  public static LlmFunctionArgValue ofMap(Map<String, LlmFunctionArgValue> v) {
    return new LlmFunctionArgValue(7, v);
  }

  public int getKind() {
    return kind;
  }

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
    return String.valueOf(value);
  }
}
