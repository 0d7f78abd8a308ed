@file:JvmName("ContentKt")

package com.google.mlkit.genai.prompt

/**
 * Constructs a new [Content] type-safely using the builder DSL.
 *
 * @param role The role of the user who creates the content.
 * @param init The initialization block for the [Content.Builder].
 */
public fun content(@Content.Role role: Int, init: Content.Builder.() -> Unit): Content {
  val builder = Content.builder()
  // The role is set before init runs, so a role(...) call inside the block overrides it.
  builder.role(role)
  return builder.apply(init).build()
}

/**
 * Constructs a new [Content] type-safely using the builder DSL.
 *
 * @param init The initialization block for the [Content.Builder].
 */
public fun content(init: Content.Builder.() -> Unit): Content = content(Content.Role.USER, init)
