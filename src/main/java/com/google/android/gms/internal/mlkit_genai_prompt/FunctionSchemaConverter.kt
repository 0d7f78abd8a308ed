/*
 * Copies an ML Kit FunctionSchema into the internal Schema builder field by field. It recurses
 * into properties, items and anyOf, so one call converts a whole nested tree.
 */
package com.google.android.gms.internal.mlkit_genai_prompt

import com.google.mlkit.genai.schema.tools.FunctionSchema

/** Converts an ML Kit [FunctionSchema] to an internal [Schema]. */
internal fun FunctionSchema.toSchema(): Schema {
  // A null field leaves its setter uncalled, so the builder keeps whatever it holds for that
  // field.
  val builder = Schema.builder()
  // Known types keep their value; anything else becomes unspecified (0).
  builder.setType(
    when (type) {
      // Values 1 through 7 pass unchanged, while a type of 9 or -1 falls to else and is stored as
      // 0.
      1 -> 1
      2 -> 2
      3 -> 3
      4 -> 4
      5 -> 5
      6 -> 6
      7 -> 7
      else -> 0
    }
  )
  description?.let { builder.setDescription(it) }
  required?.let { builder.setRequired(it) }
  this.enum?.let { builder.setEnum(it) }
  // Each property schema is converted recursively, and its map key is kept as is.
  properties?.let { properties ->
    builder.setProperties(properties.mapValues { (_, schema) -> schema.toSchema() })
  }
  format?.let { builder.setFormat(it) }
  nullable?.let { builder.setNullable(it) }
  items?.let { builder.setItems(it.toSchema()) }
  minItems?.let { builder.setMinItems(it) }
  maxItems?.let { builder.setMaxItems(it) }
  minimum?.let { builder.setMinimum(it) }
  maximum?.let { builder.setMaximum(it) }
  minLength?.let { builder.setMinLength(it) }
  maxLength?.let { builder.setMaxLength(it) }
  pattern?.let { builder.setPattern(it) }
  // Each anyOf alternative is converted recursively, and the list order is kept.
  anyOf?.let { anyOf -> builder.setAnyOf(anyOf.map { it.toSchema() }) }
  title?.let { builder.setTitle(it) }
  minProperties?.let { builder.setMinProperties(it) }
  maxProperties?.let { builder.setMaxProperties(it) }
  return builder.build()
}
