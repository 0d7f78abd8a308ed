package com.google.mlkit.genai.prompt

import com.google.mlkit.genai.common.GenAiException

/** Interface for managing cached contents. */
interface Caches {
  /**
   * Creates a new cached context.
   *
   * @param request The request of creating a cached context.
   * @return the created cached context.
   * @throws GenAiException if caching fails.
   */
  @Throws(GenAiException::class) suspend fun create(request: CreateCachedContextRequest): CachedContext

  /**
   * Gets a cached context by identifier.
   *
   * @param name The identifier of the cached context.
   * @return the cached context.
   * @throws GenAiException if the cached context cannot be retrieved.
   */
  @Throws(GenAiException::class) suspend fun get(name: String): CachedContext

  /**
   * Lists all cached contexts.
   *
   * @return A list of cached contexts.
   */
  suspend fun list(): List<CachedContext>

  /**
   * Deletes a cached context by identifier.
   *
   * @param name The identifier of the cached context to delete.
   * @throws GenAiException if the cached context cannot be deleted.
   */
  @Throws(GenAiException::class) suspend fun delete(name: String): Boolean
}
