// Stands in for firebase-ai's models: GenerativeModel (generateContent, startChat, onDeviceExtension), Chat,
// TemplateGenerativeModel (server prompt templates) and LiveGenerativeModel. Answers come from Answers.kt.
// Where a request runs follows its OnDeviceConfig: on the device only through OnDeviceExtension.installed.
package com.google.firebase.ai

import com.google.firebase.ai.type.Content
import com.google.firebase.ai.type.FirebaseAIException
import com.google.firebase.ai.type.FunctionResponsePart
import com.google.firebase.ai.type.GenerateContentResponse
import com.google.firebase.ai.type.GenerationConfig
import com.google.firebase.ai.type.ImagePart
import com.google.firebase.ai.type.LiveGenerationConfig
import com.google.firebase.ai.type.LiveSession
import com.google.firebase.ai.type.RequestOptions
import com.google.firebase.ai.type.TextPart
import com.google.firebase.ai.type.Tool
import java.io.File
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject

class GenerativeModel internal constructor(
    val modelName: String,
    private val generationConfig: GenerationConfig?,
    private val tools: List<Tool>?,
    private val systemInstruction: Content?,
    private val requestOptions: RequestOptions,
    private val onDeviceConfig: OnDeviceConfig,
) {
    /** Null until an on-device client is installed, as on a phone without an on-device model. */
    val onDeviceExtension: OnDeviceExtension? get() = OnDeviceExtension.installed

    suspend fun generateContent(prompt: Content): GenerateContentResponse = respond(listOf(prompt))

    fun startChat() = Chat(this)

    internal suspend fun respond(history: List<Content>): GenerateContentResponse {
        val device = OnDeviceExtension.installed
        suspend fun ready() = runCatching { device?.checkStatus() }.getOrNull() == OnDeviceModelStatus.AVAILABLE
        suspend fun onDevice() =
            GenerateContentResponse(device!!.generate(systemInstruction, history.last(), onDeviceConfig), emptyList(), InferenceSource.ON_DEVICE)
        return when (onDeviceConfig.mode) {
            InferenceMode.ONLY_ON_DEVICE -> if (ready()) onDevice() else throw FirebaseAIException("On-device model is not available on this device")
            InferenceMode.PREFER_ON_DEVICE -> if (ready()) onDevice() else inCloud(history)
            InferenceMode.PREFER_IN_CLOUD -> try { inCloud(history) } catch (e: FirebaseAIException) { if (ready()) onDevice() else throw e }
            InferenceMode.ONLY_IN_CLOUD -> inCloud(history)
        }
    }

    /** The first reply calls the declared function (once per conversation); after its response, the answer. */
    private suspend fun inCloud(history: List<Content>) = cloud(requestOptions) {
        val parts = history.filter { it.role == "user" }.flatMap { it.parts }
        val seen = parts.filterIsInstance<ImagePart>().flatMap { wordsIn(it.image) }
        val text = (parts.filterIsInstance<TextPart>().map { it.text } + seen).joinToString("\n")
        val declaration = tools.orEmpty().flatMap { it.declarations }.firstOrNull()
        val reply = history.flatMap { it.parts }.filterIsInstance<FunctionResponsePart>().lastOrNull()
        if (declaration != null && reply == null) {
            GenerateContentResponse(null, listOf(callFor(declaration, text)), InferenceSource.IN_CLOUD)
        } else {
            val schema = generationConfig?.responseSchema?.json
            GenerateContentResponse(schema?.let { fill(it, text, reply?.response, seen = seen).toString() } ?: text, emptyList(), InferenceSource.IN_CLOUD)
        }
    }
}

class Chat internal constructor(private val model: GenerativeModel) {
    private val history = mutableListOf<Content>()

    suspend fun sendMessage(prompt: Content): GenerateContentResponse =
        model.respond(history + prompt).also { history += prompt }
}

/**
 * Server prompt templates live on the server: here they are the JSON file the system property
 * `firebase.ai.templates` names, `{"<template id>": <JSON Schema of its answer>}`. The template's inputs are
 * its words. A template that isn't there fails with the server's 404.
 */
class TemplateGenerativeModel internal constructor(private val requestOptions: RequestOptions) {
    suspend fun generateContent(templateId: String, inputs: Map<String, Any>): GenerateContentResponse = cloud(requestOptions) {
        val file = System.getProperty("firebase.ai.templates")?.let(::File)?.takeIf { it.isFile }
        val schema = file?.let { Json.parseToJsonElement(it.readText()).jsonObject[templateId]?.jsonObject }
            ?: throw FirebaseAIException("(404) NOT_FOUND: prompt template $templateId not found")
        GenerateContentResponse(fill(schema, inputs.values.joinToString("\n"), null).toString(), emptyList(), InferenceSource.IN_CLOUD)
    }
}

class LiveGenerativeModel internal constructor(
    val modelName: String,
    private val generationConfig: LiveGenerationConfig?,
    private val systemInstruction: Content?,
    private val tools: List<Tool>?,
) {
    suspend fun connect(): LiveSession = cloud(RequestOptions()) {
        LiveSession(tools.orEmpty().flatMap { it.declarations }.firstOrNull(), generationConfig?.outputAudioTranscription != null)
    }
}
