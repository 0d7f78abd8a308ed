package com.google.mlkit.genai.prompt

import kotlin.annotation.AnnotationRetention

/** Identifiers of the optional prompt features. */
@Retention(AnnotationRetention.SOURCE)
public annotation class Feature {
  /**
   * SOURCE retention means this annotation is not kept at runtime. Values start at 1, so none of
   * them is 0.
   */
  public companion object {
    /** System prompt. */
    public const val SYSTEM_PROMPT: Int = 1

    /** Thinking mode. */
    public const val THINKING_MODE: Int = 2

    /** Prefix caching. */
    public const val PREFIX_CACHING: Int = 3

    /** Structured output. */
    public const val STRUCTURED_OUTPUT: Int = 4

    /** Function calling. */
    public const val FUNCTION_CALLING: Int = 5
  }
}
