/*
 * Converts between the public prompt API types and the internal Llm request and response types.
 * toLlmRequest walks a GenerateContentRequest's contents in order and turns text, image and
 * function parts into LlmContent entries. It adds the system instruction, the sorted tool
 * declarations and optional JSON schema text, then sets sampling options on an LlmRequest builder.
 * prefixCacheContents builds the leading entries that can be cached; it shares isPrefixCacheable
 * and the declaration sort with toLlmRequest so cached and inline prefixes line up.
 * toGenerateContentResponse goes the other way, sorting and de-duplicating candidates and mapping
 * argument values and finish reasons back.
 */
package com.google.android.gms.internal.mlkit_genai_prompt

import android.graphics.Bitmap
import android.util.Log
import com.google.mlkit.genai.common.FunctionArgValue
import com.google.mlkit.genai.common.FunctionCall
import com.google.mlkit.genai.common.StreamingCallback
import com.google.mlkit.genai.prompt.Candidate
import com.google.mlkit.genai.prompt.Content
import com.google.mlkit.genai.prompt.CountTokensResponse
import com.google.mlkit.genai.prompt.FunctionCallPart
import com.google.mlkit.genai.prompt.FunctionResponsePart
import com.google.mlkit.genai.prompt.GenerateContentRequest
import com.google.mlkit.genai.prompt.GenerateContentResponse
import com.google.mlkit.genai.prompt.ImagePart
import com.google.mlkit.genai.prompt.PromptPrefix
import com.google.mlkit.genai.prompt.TextPart
import kotlin.math.min
import kotlin.reflect.KClass

/**
 * Holds no state, so each call builds new objects only from its arguments and calls may be made in
 * any order.
 */
object GenerativeModelUtils {
  /**
   * Maps each dynamic tool to a declaration, passing parameters and response schema through
   * FunctionSchemaMapper only when they are set. A request with no dynamic tools yields an empty
   * list.
   */
  @JvmStatic
  fun toFunctionDeclarations(
    request: GenerateContentRequest
  ): List<LlmFunctionDeclaration> {
    val declarations =
      request.dynamicTools.orEmpty().map {
        LlmFunctionDeclaration.builder().apply {
          setName(it.name)
          setDescription(it.description)

          val parameters = it.parameters
          if (parameters != null) {
            setParameters(
              FunctionSchemaMapper.toSchema(parameters),
            )
          }

          val responseSchema = it.responseSchema
          if (responseSchema != null) {
            setResponseSchema(
              FunctionSchemaMapper.toSchema(responseSchema),
            )
          }
        }.build()
      }

    // toLlmRequest and prefixCacheContents both use this sort, so the cached function list and the inline one are built in
    // the same order.
    return declarations.sortedWith(DeclarationNameComparator())
  }

  /**
   * Keeps the response map's keys and converts each value with responseValueToLlmArgValue, so
   * nested lists and maps are converted recursively.
   */
  @JvmStatic
  private fun toLlmFunctionResponse(
    part: FunctionResponsePart
  ): LlmFunctionResponse {
    val protoResponse =
      part.response.mapValues { (_, v) ->
        responseValueToLlmArgValue(v)
      }
    return LlmFunctionResponse.builder().apply {
      setName(part.name)
      setId(part.id)
      setResponse(protoResponse)
    }.build()
  }

  /**
   * Builds a [LlmRequest] from a [GenerateRequestInfo] containing a [GenerateContentRequest] and an optional
   * [StreamingCallback].
   */
  @JvmStatic
  fun toLlmRequest(
    requestWrapper: GenerateRequestInfo,
    callback: StreamingCallback?,
    cacheHandle: PrefixCacheConfig?
  ): LlmRequest {
    val request = requestWrapper.contentRequest()
    val llmContents = mutableListOf<LlmContent>()
    val promptPrefix = request.promptPrefix
    // A missing prefix reads as empty text, so later checks need only isNotEmpty.
    val promptPrefixText = promptPrefix?.textString.orEmpty()
    val funcDecls = toFunctionDeclarations(request)
    val systemInstructionText = request.systemInstruction?.textString.orEmpty()

    // An image anywhere in the contents disqualifies prefix caching, the same as the image check
    // in prefixCacheContents.
    val hasImageParts =
      request.contents.any { content -> content.parts.any { it is ImagePart } }
    val hasSystemInstruction = systemInstructionText.isNotEmpty()
    
    // These conditions match the early returns in prefixCacheContents, so the cache is used only for requests
    // whose prefix prefixCacheContents would have built.
    val useCache =
      cacheHandle != null &&
        request.cachedContextName == null &&
        !hasImageParts &&
        !request.enableThinking &&
        promptPrefix != null &&
        isPrefixCacheable(promptPrefix, funcDecls.isNotEmpty(), hasSystemInstruction)

    // Each flag is true only when the cache is in use and the prefix marks that piece as cached;
    // the matching inline entry is then left out below so it is not sent twice. The !! cannot
    // throw, because useCache already required a non-null promptPrefix and && stops early.
    val hasSystemInstructionConfig = useCache && promptPrefix!!.shouldCacheSystemInstruction && hasSystemInstruction
    val hasToolsConfig = useCache && promptPrefix!!.shouldCacheTools && funcDecls.isNotEmpty()

    // A schema exists only when the wrapper names an output class. It is always set on the
    // request, and it is written into the prompt text only if includeSchemaInPrompt is true.
    val responseSchema =
      requestWrapper.outputClass()?.let { clazz ->
        responseSchemaFor(clazz)
      }

    // The system instruction leads the message list unless the cache already holds it.
    if (hasSystemInstruction && !hasSystemInstructionConfig) {
      llmContents.add(LlmContent.ofText(2, systemInstructionText))
    }

    val hasTextParts = request.contents.any { content->
      content.parts.any { it is TextPart }
    }
    
    // The JSON schema context goes on the last text part, in single-turn and multi-turn requests.
    val lastTextPart = request.contents.flatMap { it.parts }.filterIsInstance<TextPart>().lastOrNull()

    // With no text part to prepend to, the prefix text becomes its own role-0 entry. With a cache
    // handle it is left out here, because prefixCacheContents places it in the cache.
    if (!hasTextParts && promptPrefixText.isNotEmpty() && cacheHandle == null) {
      llmContents.add(LlmContent.ofText(Content.Role.USER, promptPrefixText))
    }

    // Only the first text part across all contents gets the prefix text; image and function parts
    // do not clear this flag. Example: contents [image, text "hi"] with prefix "P: " and no cache
    // handle send the text "P: hi".
    var isFirstContent = true

    for (content in request.contents) {
      val role = content.role

      for (part in content.parts) {
        when (part) {
          is TextPart -> {
            var textToSend = part.textString
            if (isFirstContent && cacheHandle == null) {
              textToSend = promptPrefixText + textToSend
              isFirstContent = false
            }
            // Reference equality picks out exactly one part, even when two text parts hold the
            // same string.
            if (
              part === lastTextPart && responseSchema != null && requestWrapper.includeSchemaInPrompt()
            ) {
              textToSend = appendSchemaContext(textToSend, responseSchema)
            }
            llmContents.add(LlmContent.ofText(role, textToSend))
          }

          is ImagePart -> {
            val bitmap = part.bitmap
            // Bitmap.config can be null, so ARGB_8888 is used for the copy. Working on a copy
            // means the recycle below frees this method's own bitmap, never the caller's.
            val config = bitmap.config ?: Bitmap.Config.ARGB_8888
            var copiedBitmap = bitmap.copy(config, false)
            val originalWidth = copiedBitmap.width
            val originalHeight = copiedBitmap.height
            val shortestEdge = min(originalWidth, originalHeight)

            // Scales so the shortest edge becomes 768 while keeping the aspect ratio. Example:
            // 2000x1000 gives a factor of 0.768 and a size of 1536x768. An image whose shortest
            // edge is 768 or less passes unchanged.
            if (shortestEdge > 768) {
              val scaleFactor = 768.0f / shortestEdge
              val newWidth = (originalWidth * scaleFactor).toInt()
              val newHeight = (originalHeight * scaleFactor).toInt()
              val scaledBitmap =
                Bitmap.createScaledBitmap(copiedBitmap, newWidth, newHeight, false)
              // createScaledBitmap may return its input when the size is unchanged, so the copy is
              // recycled only when a new bitmap was made.
              if (scaledBitmap != copiedBitmap) {
                copiedBitmap.recycle()
              }
              copiedBitmap = scaledBitmap
            }
            llmContents.add(LlmContent.ofImage(role, copiedBitmap))
          }

          is FunctionCallPart -> {
            val toolCall = toLlmFunctionCall(part.functionCall)
            llmContents.add(LlmContent.ofFunctionCall(role, toolCall))
          }

          is FunctionResponsePart -> {
            val toolResponse = toLlmFunctionResponse(part)
            llmContents.add(LlmContent.ofFunctionResponse(role, toolResponse))
          }
        }
      }
    }

    // With no text part to carry it, the schema context becomes a separate user entry at the end
    // of the list.
    if (lastTextPart == null && responseSchema != null && requestWrapper.includeSchemaInPrompt()) {
      val schemaContext = appendSchemaContext("", responseSchema)
      llmContents.add(LlmContent.ofText(Content.Role.USER, schemaContext))
    }

    // The adapter is set on the request only when a callback was given.
    val responseCallback = callback?.let { StreamingCallbackAdapter(it) }
    val functionList =
      if (funcDecls.isNotEmpty()) LlmFunctionTools.of(funcDecls) else LlmFunctionTools.EMPTY

    // Tool declarations go before every other entry, the same place they take in the cached
    // prefix, unless the cache already holds them.
    val effectiveContents =
      if (funcDecls.isNotEmpty() && !hasToolsConfig) {
        listOf(LlmContent.ofTools(2, functionList)) + llmContents
      } else {
        llmContents.toList()
      }

    val requestBuilder =
      LlmRequest
        .builder()
        .apply {
          responseSchema?.let { setResponseSchema(it) }
          setMessages(effectiveContents)
          setTemperature(request.temperature)
          setTopK(request.topK)
          setStopSequences(emptyList())
          zzf(1)
          setMaxOutputTokens(request.maxOutputTokens)
          zzk(2)
          zzl(2)
          setCandidateCount(request.candidateCount)
          setSeed(request.seed)
          setEnableThinking(request.enableThinking)
          responseCallback?.let { setResponseCallback(it) }
          cacheHandle?.let { setPrefixCacheConfig(it) }
        }

    return requestBuilder.build()
  }

  @JvmStatic
  fun prefixCacheContents(request: GenerateContentRequest): List<LlmContent> {
    // An empty list means no prefix caching. It is returned for a missing prefix, a named cached
    // context, thinking mode, any image part, or a prefix that fails isPrefixCacheable.
    val promptPrefix = request.promptPrefix ?: return emptyList()
    if (request.cachedContextName != null) {
      return emptyList()
    }
    if (request.enableThinking) {
      Log.w("GenerativeModelUtils", "Prefix caching skipped: Thinking mode is not supported with prefix caching.")
      return emptyList()
    }
    for (content in request.contents) {
      for (part in content.parts) {
        if (part is ImagePart) {
          Log.w("GenerativeModelUtils", "Prefix caching skipped: Image input is not supported with prefix caching.")
          return emptyList()
        }
      }
    }

    // Uses the same sorted helper as toLlmRequest, so the cached function list has the same order
    // as the inline one.
    val funcDecls = toFunctionDeclarations(request)
    val systemInstructionText = request.systemInstruction?.textString
    val hasSystemInstruction = !systemInstructionText.isNullOrEmpty()

    if (!isPrefixCacheable(promptPrefix, funcDecls.isNotEmpty(), hasSystemInstruction)) {
      Log.w("GenerativeModelUtils", "Prefix caching skipped: PromptPrefix must configure all present static components (cacheTools and/or cacheSystemInstruction) for a contiguous prefix starting from token 0.")
      return emptyList()
    }

    val cacheRequestContents = mutableListOf<LlmContent>()

    // The order here (function list, system instruction, prefix text) is the same order toLlmRequest uses
    // when nothing is cached. This keeps the cached entries identical to the start of an uncached
    // request.
    if (promptPrefix.shouldCacheTools && funcDecls.isNotEmpty()) {
      val functionList = LlmFunctionTools.of(funcDecls)
      cacheRequestContents.add(LlmContent.ofTools(2, functionList))
    }

    // An empty or missing system instruction adds nothing, even when caching it is requested.
    if (promptPrefix.shouldCacheSystemInstruction) {
      val systemInstruction = request.systemInstruction?.textString.orEmpty()
      if (systemInstruction.isNotEmpty()) {
        cacheRequestContents.add(LlmContent.ofText(2, systemInstruction))
      }
    }

    if (promptPrefix.textString.isNotEmpty()) {
      cacheRequestContents.add(LlmContent.ofText(Content.Role.USER, promptPrefix.textString))
    }

    return cacheRequestContents
  }

  /**
   * Maps each typed argument variant to its Llm counterpart. Lists recurse element by element and
   * maps recurse value by value, keeping their keys.
   */
  @JvmStatic
  private fun toLlmArgValue(value: FunctionArgValue): LlmFunctionArgValue {
    return when (value) {
      is FunctionArgValue.StringValue -> LlmFunctionArgValue.ofString(value.value)
      is FunctionArgValue.BoolValue -> LlmFunctionArgValue.ofBoolean(value.value)
      is FunctionArgValue.IntValue -> LlmFunctionArgValue.ofInt(value.value)
      is FunctionArgValue.DoubleValue -> LlmFunctionArgValue.ofDouble(value.value)
      is FunctionArgValue.LongValue -> LlmFunctionArgValue.ofLong(value.value)
      is FunctionArgValue.ListValue -> LlmFunctionArgValue.ofList(value.values.map { toLlmArgValue(it) })
      is FunctionArgValue.MapValue -> LlmFunctionArgValue.ofMap(value.map.mapValues { toLlmArgValue(it.value) })
    }
  }

  /**
   * Handles untyped values from a function response. Float is widened to double, map keys are
   * turned into strings with toString, and lists and maps recurse. Any other value becomes its
   * toString text, and null becomes an empty string.
   */
  @JvmStatic
  private fun responseValueToLlmArgValue(value: Any?): LlmFunctionArgValue {
    when (value) {
      is String -> return LlmFunctionArgValue.ofString(value)
      is Boolean -> return LlmFunctionArgValue.ofBoolean(value)
      is Int -> return LlmFunctionArgValue.ofInt(value)
      is Double -> return LlmFunctionArgValue.ofDouble(value)
      is Long -> return LlmFunctionArgValue.ofLong(value)
      is Float -> return LlmFunctionArgValue.ofDouble(value.toDouble())
      is List<*> -> return LlmFunctionArgValue.ofList(value.map { responseValueToLlmArgValue(it) })
      is Map<*, *> ->
        return LlmFunctionArgValue.ofMap(
          value.entries.associate { (k, v) -> k.toString() to responseValueToLlmArgValue(v) },
        )
      else -> return LlmFunctionArgValue.ofString(value?.toString() ?: "")
    }
  }

  /**
   * Name and id are copied unchanged; argument values are converted with toLlmArgValue under their
   * original names.
   */
  @JvmStatic
  private fun toLlmFunctionCall(call: FunctionCall): LlmFunctionCall {
    val protoArgs = call.arguments.mapValues { toLlmArgValue(it.value) }
    return LlmFunctionCall.builder().apply {
      setName(call.name)
      setId(call.id)
      setArguments(protoArgs)
    }.build()
  }

  @JvmStatic
  fun appendSchemaContext(text: String, llmResponseSchema: LlmResponseSchema): String {
    // An empty JSON string leaves the text unchanged. Otherwise the safety instruction and the
    // schema are appended after the text on new lines, ending with a newline.
    val schemaJson = llmResponseSchema.toJson().toString()
    if (schemaJson.isEmpty()) {
      return text
    }
    // The capacity is only a sizing hint for the builder, so a wrong value changes allocation but
    // not the resulting string.
    return buildString(
      text.length +
        146 +
        schemaJson.length +
        1,
    ) {
      append(text)
      append("\nContext:\nDo NOT generate unsafe content.\nIf contents are safe, you MUST output ONLY in the following JSON schema without any spaces or newlines:\n")
      append(schemaJson)
      append('\n')
    }
  }

  /**
   * Builds a new schema on each call; toLlmRequest calls it at most once per request.
   */
  @JvmStatic
  fun responseSchemaFor(outputClass: KClass<*>): LlmResponseSchema {
    return GenerableSchemas.schemaBuilderFor(outputClass).build()
  }

  /**
   * Converts a [LlmResponse] to a [GenerateContentResponse].
   */
  @JvmStatic
  fun toGenerateContentResponse(llmResult: LlmResponse): GenerateContentResponse {
    // Sorting comes first because distinctBy keeps the first of each duplicate, so the one
    // CandidateScoreComparator places earliest survives. Two candidates are duplicates only when
    // both their text and their function calls are equal.
    val candidates = llmResult.getCandidates().sortedWith(CandidateScoreComparator())

    val distinctCandidates =
      candidates.distinctBy { candidate ->
        candidate.getText() to candidate.getFunctionCalls()
      }
    val responseCandidates = distinctCandidates.map { candidate ->
      val toolCalls = candidate.getFunctionCalls().map { toFunctionCall(it) }
      // Text becomes null only when it is empty and the candidate made function calls. An empty
      // text with no calls is kept as an empty string.
      val text = candidate.getText().takeIf { it.isNotEmpty() || toolCalls.isEmpty() }

      Candidate.create(text, toolCalls, toFinishReason(candidate.getFinishReason()))
    }

    // Entries from getThoughtProcess become the response's error list as text candidates; a null
    // list gives no errors.
    val errors = llmResult.getThoughtProcess()?.map { warning ->
      Candidate.ofText(warning.getText(), toFinishReason(warning.getFinishReason()))
    } ?: emptyList()

    return GenerateContentResponse.create(responseCandidates, errors)
  }

  @JvmStatic
  private fun toFunctionArgValue(value: LlmFunctionArgValue): FunctionArgValue {
    // getKind() is one-based, so subtracting 1 gives the cases 0 to 5. Any other value is read as a
    // map.
    return when (value.getKind() - 1) {
      0 -> FunctionArgValue.StringValue(value.getString())
      1 -> FunctionArgValue.BoolValue(value.getBoolean())
      2 -> FunctionArgValue.IntValue(value.getInt())
      3 -> FunctionArgValue.DoubleValue(value.getDouble())
      4 -> FunctionArgValue.ListValue(value.getList().map { toFunctionArgValue(it) })
      5 -> FunctionArgValue.LongValue(value.getLong())
      else -> FunctionArgValue.MapValue(value.getMap().mapValues { toFunctionArgValue(it.value) })
    }
  }

  /**
   * Reverses toLlmFunctionCall, rebuilding typed arguments with toFunctionArgValue and passing the
   * name and id through.
   */
  @JvmStatic
  private fun toFunctionCall(call: LlmFunctionCall): FunctionCall {
    val arguments = call.getArguments().mapValues { toFunctionArgValue(it.value) }
    return FunctionCall(call.getName(), arguments, call.getId())
  }

  /**
   * Finish reasons 0 and 1 pass through unchanged; any other value, for example 2 or -1, maps to
   * -100.
   */
  @JvmStatic
  private fun toFinishReason(index: Int): Int {
    return when (index) {
      0 -> 0
      1 -> 1
      else -> -100
    }
  }

  fun toCountTokensResponse(tokenInfo: TokenCount): CountTokensResponse {
    return CountTokensResponse(tokenInfo.getCount())
  }
  
  /**
   * A prefix is cacheable only if every static part that is present is also marked for caching, so
   * the cached entries form an unbroken start of the request. Example: tools present with
   * shouldCacheTools false gives false, while no tools and no system instruction gives true
   * whatever the flags.
   */
  @JvmStatic
  fun isPrefixCacheable(
    promptPrefix: PromptPrefix,
    hasTools: Boolean,
    hasSystemInstruction: Boolean
  ): Boolean {
    if (hasTools && !promptPrefix.shouldCacheTools) {
      return false
    }
    if (hasSystemInstruction && !promptPrefix.shouldCacheSystemInstruction) {
      return false
    }
    return true
  }
}
