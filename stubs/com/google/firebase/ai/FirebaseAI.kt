// Stands in for Firebase AI Logic's entry point (firebase-ai: FirebaseAI, Firebase.ai), which no registry serves.
// No model can be had here: every model answers from the request's own words (see Answers.kt). Cloud calls
// ask App Check for a token first, as the SDK does, and fail with the server's 401 without one.
package com.google.firebase.ai

import com.google.firebase.Firebase
import com.google.firebase.ai.type.Content
import com.google.firebase.ai.type.FirebaseAIException
import com.google.firebase.ai.type.GenerationConfig
import com.google.firebase.ai.type.GenerativeBackend
import com.google.firebase.ai.type.LiveGenerationConfig
import com.google.firebase.ai.type.RequestOptions
import com.google.firebase.ai.type.Tool
import com.google.firebase.appcheck.appCheck
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withTimeoutOrNull

class FirebaseAI internal constructor(val backend: GenerativeBackend) {
    fun generativeModel(
        modelName: String,
        generationConfig: GenerationConfig? = null,
        tools: List<Tool>? = null,
        systemInstruction: Content? = null,
        requestOptions: RequestOptions = RequestOptions(),
        onDeviceConfig: OnDeviceConfig = OnDeviceConfig(mode = InferenceMode.ONLY_IN_CLOUD),
    ) = GenerativeModel(modelName, generationConfig, tools, systemInstruction, requestOptions, onDeviceConfig)

    fun liveModel(
        modelName: String,
        generationConfig: LiveGenerationConfig? = null,
        systemInstruction: Content? = null,
        tools: List<Tool>? = null,
    ) = LiveGenerativeModel(modelName, generationConfig, systemInstruction, tools)

    fun templateGenerativeModel(requestOptions: RequestOptions = RequestOptions()) = TemplateGenerativeModel(requestOptions)
}

fun Firebase.ai(backend: GenerativeBackend): FirebaseAI = FirebaseAI(backend)

/**
 * One call to the cloud: an App Check token is asked for (a cached one is fine) and the server refuses
 * a missing or expired one with 401; the whole call is bounded by the request's timeout. The setting
 * firebase.ai.server=busy makes the server answer 429 (quota), =slow makes it outlast the timeout.
 */
internal suspend fun <T : Any> cloud(options: RequestOptions, call: suspend () -> T): T =
    withTimeoutOrNull(options.timeoutInMillis) {
        val token = try {
            Firebase.appCheck.getAppCheckToken(false).await()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
        if (token == null || token.getToken().isEmpty() || token.getExpireTimeMillis() <= System.currentTimeMillis()) {
            throw FirebaseAIException("(401) UNAUTHENTICATED: Firebase App Check token is invalid.")
        }
        when (System.getProperty("firebase.ai.server")) {
            "busy" -> throw FirebaseAIException("(429) RESOURCE_EXHAUSTED: Quota exceeded, try again later.")
            "slow" -> delay(options.timeoutInMillis + 1)
        }
        call()
    } ?: throw FirebaseAIException("Request timed out")
