/*
 * Loads every GenerableProvider through Java's ServiceLoader and builds a map from each provider's
 * target class to that provider. The map is built the first time getProviders is called, and later
 * calls return that same map.
 */
package com.google.android.gms.internal.mlkit_genai_prompt

import com.google.mlkit.genai.schema.guided.GenerableProvider
import java.util.ServiceLoader
import kotlin.Lazy

object GenerableProviderRegistry {
  const val ZERO: Int = 0
  /**
   * Kotlin's default lazy is synchronized, so concurrent first calls wait on a single load.
   */
  private val providersLazy: Lazy<Map<Class<*>, GenerableProvider>> =
    lazy(::loadProviders)

  fun getProviders(): Map<Class<*>, GenerableProvider> =
    providersLazy.value

  private fun loadProviders(): Map<Class<*>, GenerableProvider> {
    val classLoader: ClassLoader? = this::class.java.classLoader
    val serviceProviders: ServiceLoader<GenerableProvider> = ServiceLoader.load(
      GenerableProvider::class.java,
      classLoader,
    )
    val resultMap: MutableMap<Class<*>, GenerableProvider> = java.util.LinkedHashMap()
    for (provider in serviceProviders) {
      // If two providers report the same target class, the later one in ServiceLoader order
      // replaces the earlier one.
      resultMap[provider.targetClass] = provider
    }
    return resultMap
  }
}
