/*
 * Represents a typed function argument as a closed set of cases, where the list and map cases hold
 * further values so arguments can nest to any depth.
 */
package com.google.mlkit.genai.common

sealed class FunctionArgValue {
  data class BoolValue(val value: Boolean) : FunctionArgValue()

  data class StringValue(val value: String) : FunctionArgValue()

  data class IntValue(val value: Int) : FunctionArgValue()

  data class DoubleValue(val value: Double) : FunctionArgValue()

  data class LongValue(val value: Long) : FunctionArgValue()

  /**
   * Elements need not share one case, since each may be any FunctionArgValue.
   */
  data class ListValue(val values: List<FunctionArgValue>) : FunctionArgValue()

  data class MapValue(val map: Map<String, FunctionArgValue>) : FunctionArgValue()
}
