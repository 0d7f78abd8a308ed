package com.google.android.gms.internal.mlkit_genai_prompt

import android.graphics.Bitmap
import android.util.Log
import com.google.mlkit.genai.common.FunctionArgValue
import com.google.mlkit.genai.common.FunctionCall
import com.google.mlkit.genai.common.StreamingCallback
import com.google.mlkit.genai.prompt.Candidate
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

object GenerativeModelUtils {
  @JvmStatic
  fun zzb(
    request: GenerateContentRequest
  ): List<zzjz> {
    val declarations =
      request.dynamicTools.orEmpty().map {
        zzjz.zze().apply {
          zza(it.name)
          zzb(it.description)

          val parameters = it.parameters
          if (parameters != null) {
            zzc(
              zzzl.zza(parameters),
            )
          }

          val responseSchema = it.responseSchema
          if (responseSchema != null) {
            zzd(
              zzzl.zza(responseSchema),
            )
          }
        }.zze()
      }

    // zzg and zzh both use this sort, so the cached function list and the inline one are built in
    // the same order.
    return declarations.sortedWith(zzaal())
  }

  @JvmStatic
  private fun zzo(
    part: FunctionResponsePart
  ): zzkb {
    val protoResponse =
      part.response.mapValues { (_, v) ->
        zzk(v)
      }
    return zzkb.zzd().apply {
      zza(part.name)
      zzb(part.id)
      zzc(protoResponse)
    }.zzd()
  }

  /**
   * Builds a [zzim] from a [zzacq] containing a [GenerateContentRequest] and an optional
   * [StreamingCallback].
   */
  @JvmStatic
  fun zzg(
    requestWrapper: zzacq,
    callback: StreamingCallback?,
    cacheHandle: zzii?
  ): zzim {
    val request = requestWrapper.zza()
    val llmContents = mutableListOf<zzif>()
    val promptPrefix = request.promptPrefix
    val promptPrefixText = promptPrefix?.textString.orEmpty()
    val funcDecls = zzb(request)
    val systemInstructionText = request.systemInstruction?.textString.orEmpty()

    val hasImageParts =
      request.contents.any { content -> content.parts.any { it is ImagePart } }
    val hasSystemInstruction = systemInstructionText.isNotEmpty()
    
    // These conditions match the early returns in zzh, so the cache is used only for requests
    // whose prefix zzh would have built.
    val useCache =
      cacheHandle != null &&
        request.cachedContextName == null &&
        !hasImageParts &&
        !request.enableThinking &&
        promptPrefix != null &&
        zzd(promptPrefix, funcDecls.isNotEmpty(), hasSystemInstruction)

    // The !! cannot throw, since useCache is true only when promptPrefix is non-null.
    val hasSystemInstructionConfig = useCache && promptPrefix!!.shouldCacheSystemInstruction && hasSystemInstruction
    val hasToolsConfig = useCache && promptPrefix!!.shouldCacheTools && funcDecls.isNotEmpty()

    val responseSchema =
      requestWrapper.zzb()?.let { clazz ->
        zzc(clazz)
      }

    // The system instruction is sent inline only when the cache does not already hold it.
    if (hasSystemInstruction && !hasSystemInstructionConfig) {
      llmContents.add(zzif.zzm(2, systemInstructionText))
    }

    val hasTextParts = request.contents.any { content->
      content.parts.any { it is TextPart }
    }
    
    // The JSON schema context goes on the last text part, in single-turn and multi-turn requests.
    val lastTextPart = request.contents.flatMap { it.parts }.filterIsInstance<TextPart>().lastOrNull()

    // With no text part to prepend to, the prefix text becomes its own role-0 entry. With a cache
    // handle it is left out here, because zzh places it in the cache.
    if (!hasTextParts && promptPrefixText.isNotEmpty() && cacheHandle == null) {
      llmContents.add(zzif.zzm(0, promptPrefixText))
    }

    var isFirstContent = true

    for (content in request.contents) {
      val role = content.role

      for (part in content.parts) {
        when (part) {
          is TextPart -> {
            var textToSend = part.textString
            // Only the first text part of the whole request receives the prefix, not the first
            // part of each content.
            if (isFirstContent && cacheHandle == null) {
              textToSend = promptPrefixText + textToSend
              isFirstContent = false
            }
            if (
              part === lastTextPart && responseSchema != null && requestWrapper.zzc()
            ) {
              textToSend = zze(textToSend, responseSchema)
            }
            llmContents.add(zzif.zzm(role, textToSend))
          }

          is ImagePart -> {
            val bitmap = part.bitmap
            // A null config falls back to ARGB_8888 so the copy has a definite format.
            val config = bitmap.config ?: Bitmap.Config.ARGB_8888
            // The bitmap is copied so the recycle below never touches the caller's bitmap.
            var copiedBitmap = bitmap.copy(config, false)
            val originalWidth = copiedBitmap.width
            val originalHeight = copiedBitmap.height
            val shortestEdge = min(originalWidth, originalHeight)

            // The bitmap is scaled so its shortest edge is 768, keeping the aspect ratio. For
            // example, 1536x1024 scales by 0.75 to 1152x768.
            if (shortestEdge > 768) {
              val scaleFactor = 768.0f / shortestEdge
              val newWidth = (originalWidth * scaleFactor).toInt()
              val newHeight = (originalHeight * scaleFactor).toInt()
              val scaledBitmap =
                Bitmap.createScaledBitmap(copiedBitmap, newWidth, newHeight, false)
              // createScaledBitmap can return the same instance, and that one must not be
              // recycled.
              if (scaledBitmap != copiedBitmap) {
                copiedBitmap.recycle()
              }
              copiedBitmap = scaledBitmap
            }
            llmContents.add(zzif.zzl(role, copiedBitmap))
          }

          is FunctionCallPart -> {
            val toolCall = zzl(part.functionCall)
            llmContents.add(zzif.zzn(role, toolCall))
          }

          is FunctionResponsePart -> {
            val toolResponse = zzo(part)
            llmContents.add(zzif.zzo(role, toolResponse))
          }
        }
      }
    }

    // Without any text part, the schema context is sent as a separate role-0 entry built from
    // empty text.
    if (lastTextPart == null && responseSchema != null && requestWrapper.zzc()) {
      val schemaContext = zze("", responseSchema)
      llmContents.add(zzif.zzm(0, schemaContext))
    }

    val responseCallback = callback?.let { zzaag(it) }
    val functionList =
      if (funcDecls.isNotEmpty()) zzke.zzb(funcDecls) else zzke.zza

    // The function list always goes first as a role-2 entry, unless the cache already holds it.
    val effectiveContents =
      if (funcDecls.isNotEmpty() && !hasToolsConfig) {
        listOf(zzif.zzp(2, functionList)) + llmContents
      } else {
        llmContents.toList()
      }

    val requestBuilder =
      zzim
        .zzy()
        .apply {
          responseSchema?.let { zzr(it) }
          zza(effectiveContents)
          zzb(request.temperature)
          zzc(request.topK)
          zze(emptyList())
          zzf(1)
          zzg(request.maxOutputTokens)
          zzk(2)
          zzl(2)
          zzh(request.candidateCount)
          zzn(request.seed)
          zzs(request.enableThinking)
          responseCallback?.let { zzi(it) }
          cacheHandle?.let { zzq(it) }
        }

    return requestBuilder.zzu()
  }

  @JvmStatic
  fun zzh(request: GenerateContentRequest): List<zzif> {
    // An empty list means no prefix caching. It is returned for a missing prefix, a named cached
    // context, thinking mode, any image part, or a prefix that fails zzd.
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

    val funcDecls = zzb(request)
    val systemInstructionText = request.systemInstruction?.textString
    val hasSystemInstruction = !systemInstructionText.isNullOrEmpty()

    if (!zzd(promptPrefix, funcDecls.isNotEmpty(), hasSystemInstruction)) {
      Log.w("GenerativeModelUtils", "Prefix caching skipped: PromptPrefix must configure all present static components (cacheTools and/or cacheSystemInstruction) for a contiguous prefix starting from token 0.")
      return emptyList()
    }

    val cacheRequestContents = mutableListOf<zzif>()

    // The order here (function list, system instruction, prefix text) is the same order zzg uses
    // when nothing is cached. This keeps the cached entries identical to the start of an uncached
    // request.
    if (promptPrefix.shouldCacheTools && funcDecls.isNotEmpty()) {
      val functionList = zzke.zzb(funcDecls)
      cacheRequestContents.add(zzif.zzp(2, functionList))
    }

    if (promptPrefix.shouldCacheSystemInstruction) {
      val systemInstruction = request.systemInstruction?.textString.orEmpty()
      if (systemInstruction.isNotEmpty()) {
        cacheRequestContents.add(zzif.zzm(2, systemInstruction))
      }
    }

    if (promptPrefix.textString.isNotEmpty()) {
      cacheRequestContents.add(zzif.zzm(0, promptPrefix.textString))
    }

    return cacheRequestContents
  }

  @JvmStatic
  private fun zzj(value: FunctionArgValue): zzjv {
    return when (value) {
      is FunctionArgValue.StringValue -> zzjv.zzi(value.value)
      is FunctionArgValue.BoolValue -> zzjv.zzj(value.value)
      is FunctionArgValue.IntValue -> zzjv.zzk(value.value)
      is FunctionArgValue.DoubleValue -> zzjv.zzl(value.value)
      is FunctionArgValue.LongValue -> zzjv.zzn(value.value)
      is FunctionArgValue.ListValue -> zzjv.zzm(value.values.map { zzj(it) })
      is FunctionArgValue.MapValue -> zzjv.zzo(value.map.mapValues { zzj(it.value) })
    }
  }

  @JvmStatic
  private fun zzk(any: Any?): zzjv {
    // Float is widened to Double and map keys are stringified. Null becomes "", and any other type
    // becomes its toString() as a string value.
    when (any) {
      is String -> return zzjv.zzi(any)
      is Boolean -> return zzjv.zzj(any)
      is Int -> return zzjv.zzk(any)
      is Double -> return zzjv.zzl(any)
      is Long -> return zzjv.zzn(any)
      is Float -> return zzjv.zzl(any.toDouble())
      is List<*> -> return zzjv.zzm(any.map { zzk(it) })
      is Map<*, *> ->
        return zzjv.zzo(
          any.entries.associate { (k, v) -> k.toString() to zzk(v) },
        )
      else -> return zzjv.zzi(any?.toString() ?: "")
    }
  }

  @JvmStatic
  private fun zzl(call: FunctionCall): zzjx {
    val protoArgs = call.arguments.mapValues { zzj(it.value) }
    return zzjx.zzd().apply {
      zza(call.name)
      zzb(call.id)
      zzc(protoArgs)
    }.zzd()
  }

  @JvmStatic
  fun zze(text: String, llmResponseSchema: zzip): String {
    val schemaJson = llmResponseSchema.zzv().toString()
    // An empty schema leaves the text unchanged.
    if (schemaJson.isEmpty()) {
      return text
    }
    // 146 is the length of the fixed context text and 1 is the trailing newline. This sum only
    // sizes the buffer, so a wrong value affects allocation, not output.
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

  @JvmStatic
  fun zzc(outputClass: KClass<*>): zzip {
    return zzaad.zza(outputClass).zzm()
  }

  /**
   * Converts a [zziq] to a [GenerateContentResponse].
   */
  @JvmStatic
  fun zzf(llmResult: zziq): GenerateContentResponse {
    val candidates = llmResult.zza().sortedWith(zzaao())

    // Duplicates share the same text and tool calls. The first in sorted order is kept, so the
    // comparator decides which one survives.
    val distinctCandidates =
      candidates.distinctBy { candidate ->
        candidate.zza() to candidate.zze()
      }
    val responseCandidates = distinctCandidates.map { candidate ->
      val toolCalls = candidate.zze().map { zzn(it) }
      // Empty text is dropped to null only when there are tool calls. A candidate with neither
      // keeps its empty string.
      val text = candidate.zza().takeIf { it.isNotEmpty() || toolCalls.isEmpty() }

      Candidate.zzb(text, toolCalls, zzi(candidate.zzc()))
    }

    val errors = llmResult.zzd()?.map { warning ->
      Candidate.zza(warning.zza(), zzi(warning.zzc()))
    } ?: emptyList()

    return GenerateContentResponse.zzb(responseCandidates, errors)
  }

  @JvmStatic
  private fun zzm(value: zzjv): FunctionArgValue {
    // zzb() is one-based, so subtracting 1 gives the cases 0 to 5. Any other value is read as a
    // map.
    return when (value.zzb() - 1) {
      0 -> FunctionArgValue.StringValue(value.zzh())
      1 -> FunctionArgValue.BoolValue(value.zza())
      2 -> FunctionArgValue.IntValue(value.zzd())
      3 -> FunctionArgValue.DoubleValue(value.zzc())
      4 -> FunctionArgValue.ListValue(value.zze().map { zzm(it) })
      5 -> FunctionArgValue.LongValue(value.zzf())
      else -> FunctionArgValue.MapValue(value.zzg().mapValues { zzm(it.value) })
    }
  }

  @JvmStatic
  private fun zzn(call: zzjx): FunctionCall {
    val arguments = call.zzc().mapValues { zzm(it.value) }
    return FunctionCall(call.zza(), arguments, call.zzb())
  }

  @JvmStatic
  private fun zzi(index: Int): Int {
    // Any index other than 0 or 1 maps to -100.
    return when (index) {
      0 -> 0
      1 -> 1
      else -> -100
    }
  }

  fun zza(tokenInfo: zzen): CountTokensResponse {
    return CountTokensResponse(tokenInfo.zza())
  }
  
  /**
   * Returns false when a present component (tools or system instruction) is not marked for
   * caching, because skipping it would leave a gap before the cached text. Absent components never
   * block caching.
   */
  @JvmStatic
  fun zzd(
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
