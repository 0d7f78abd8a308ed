package com.google.mlkit.genai.common

/** Represents a function call request predicted by the model. */
data class FunctionCall(
  val name: String,
  val arguments: Map<String, FunctionArgValue>,
  val id: String?,
)
