/*
 * Adapts the suspend GenerativeModel API to ListenableFuture for Java callers. Every public method
 * goes through future(), which launches its task on one shared scope and links the future's
 * cancellation to the launched Job. The scope pairs a SupervisorJob with Dispatchers.Default, so
 * one failing call does not cancel the others running beside it. Every task reads the model from
 * the same ModelHolder and is handed the Completer of its own future.
 */
package com.google.mlkit.genai.prompt.java

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors
import com.google.mlkit.genai.common.StreamingCallback
import com.google.mlkit.genai.prompt.GenerateContentRequest
import com.google.mlkit.genai.prompt.GenerativeModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/** GenerativeModel for Java callers: each call returns a future; cancelling it cancels the call. */
public class GenerativeModelFutures private constructor(model: GenerativeModel) {
  private val holder = ModelHolder(model)
  private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

  /**
   * getFuture runs this block at once. The job is launched, and then cancel(job) becomes the
   * Runnable that runs when the future is cancelled. directExecutor runs that Runnable on the
   * thread that cancels the future. The returned tag only labels the future in its toString.
   */
  private fun <T> future(tag: String, cancel: (Job) -> Runnable, task: suspend (CallbackToFutureAdapter.Completer<T>) -> Unit): ListenableFuture<T> =
    CallbackToFutureAdapter.getFuture { completer ->
      val job = scope.launch { task(completer) }
      completer.addCancellationListener(cancel(job), MoreExecutors.directExecutor())
      tag
    }

  public fun checkStatus(): ListenableFuture<Any> =
    future("checkStatus", ::CancelJobRunnable) { CheckStatusCoroutine(it, holder).run() }

  public fun generateContent(request: GenerateContentRequest): ListenableFuture<Any> =
    future("generateContent", ::CancelJobTask) { GenerateContentCoroutine(it, holder, request).run() }

  public fun generateContent(request: GenerateContentRequest, callback: StreamingCallback): ListenableFuture<Any> =
    future("generateContent", ::JobCancelAction) { StreamingGenerateContentCoroutine(it, holder, request, callback).run() }

  public fun generateContent(prompt: String): ListenableFuture<Any> =
    future("generateContent", ::JobCancelTask) { GenerateContentTextCoroutine(it, holder, prompt).run() }

  public fun generateContent(prompt: String, callback: StreamingCallback): ListenableFuture<Any?> =
    future("generateContent", ::CancelJobRunnable) { GenerateContentTask(it, holder, prompt, callback).run() }

  public fun getAvailableFeatures(): ListenableFuture<Any?> =
    future("getAvailableFeatures", ::CancelJobTask) { GetAvailableFeaturesTask(it, holder).run() }

  public fun getBaseModelName(): ListenableFuture<Any?> =
    future("getBaseModelName", ::JobCancelAction) { GetBaseModelNameTask(it, holder).run() }

  public fun isSystemPromptAvailable(): ListenableFuture<Any?> =
    future("isSystemPromptAvailable", ::JobCancelTask) { IsSystemPromptAvailableTask(it, holder).run() }

  public fun isThinkingModeAvailable(): ListenableFuture<Any?> =
    future("isThinkingModeAvailable", ::CancelJobRunnable) { IsThinkingModeAvailableTask(it, holder).run() }

  /**
   * Each wrapper builds its own scope, so calls made through one wrapper do not share a parent Job
   * with calls made through another.
   */
  public companion object {
    @JvmStatic public fun from(model: GenerativeModel): GenerativeModelFutures = GenerativeModelFutures(model)
  }
}
