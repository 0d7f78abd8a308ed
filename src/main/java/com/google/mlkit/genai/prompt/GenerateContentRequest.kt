package com.google.mlkit.genai.prompt

import com.google.mlkit.genai.schema.tools.FunctionSchema

/** A request to generate content. */
public class GenerateContentRequest(
  public val contents: List<Content>,
  public val systemInstruction: SystemInstruction? = null,
  public val promptPrefix: PromptPrefix? = null,
  public val temperature: Float = 0.1f,
  public val topK: Int = 3,
  public val maxOutputTokens: Int = 256,
  public val candidateCount: Int = 1,
  public val seed: Int = 0,
  public val enableThinking: Boolean = false,
  public val dynamicTools: List<FunctionDeclaration>? = null,
  public val cachedContextName: String? = null,
  public val sessionId: String? = null,
)

/** A function the model may call. */
public data class FunctionDeclaration(
  val name: String,
  val description: String?,
  val parameters: FunctionSchema?,
  val responseSchema: FunctionSchema?,
)
