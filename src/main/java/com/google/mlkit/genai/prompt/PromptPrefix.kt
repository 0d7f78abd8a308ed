package com.google.mlkit.genai.prompt

import java.util.Objects

/**
 * PromptPrefix is a text segment placed before the rest of a prompt.
 *
 * @property textString The text content of the prompt prefix.
 */
public class PromptPrefix(public val textString: String) {
  /**
   * Both flags stay false unless the three-argument constructor sets them.
   */
  private var cacheSystemInstruction: Boolean = false
  private var cacheTools: Boolean = false

  /**
   * @param textString The text content of the prompt prefix.
   * @param cacheSystemInstruction Whether to cache the system instruction.
   * @param cacheTools Whether to cache the tools.
   */
  public constructor(
    textString: String,
    cacheSystemInstruction: Boolean,
    cacheTools: Boolean,
  ) : this(textString) {
    this.cacheSystemInstruction = cacheSystemInstruction
    this.cacheTools = cacheTools
  }

  /**
   * A simple constructor without the text argument.
   *
   * @param cacheSystemInstruction Whether to cache the system instruction.
   * @param cacheTools Whether to cache the tools.
   */
  public constructor(
    cacheSystemInstruction: Boolean,
    cacheTools: Boolean,
  ) : this("", cacheSystemInstruction, cacheTools)

  /**
   * Destructuring yields only the text. The caching flags are not included.
   */
  public operator fun component1(): String = textString

  /** Returns a copy with the given text that keeps the caching flags. */
  public fun copy(textString: String): PromptPrefix =
    PromptPrefix(textString, cacheSystemInstruction, cacheTools)

  public fun shouldCacheSystemInstruction(): Boolean = cacheSystemInstruction

  public fun shouldCacheTools(): Boolean = cacheTools

  public val shouldCacheSystemInstruction: Boolean get() = cacheSystemInstruction
  public val shouldCacheTools: Boolean get() = cacheTools

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is PromptPrefix) {
      return false
    }
    // All three fields take part. Keep this in step with hashCode.
    return textString == other.textString &&
      cacheSystemInstruction == other.cacheSystemInstruction &&
      cacheTools == other.cacheTools
  }

  override fun hashCode(): Int = Objects.hash(textString, cacheSystemInstruction, cacheTools)

  override fun toString(): String {
    // The caching flags are only listed when at least one of them is set.
    if (!cacheSystemInstruction && !cacheTools) {
      return "PromptPrefix(textString=$textString)"
    }
    return "PromptPrefix(textString=$textString, cacheSystemInstruction=$cacheSystemInstruction, cacheTools=$cacheTools)"
  }
}
