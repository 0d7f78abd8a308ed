/*
 * Describes one node of a function-declaration schema tree, where the type code comes from
 * FunctionType and child schemas nest through properties, items and anyOf. Optional constraints
 * stay null when unset. hashCode covers the same fields that the data-class equals compares, so
 * equal schemas hash alike.
 */
package com.google.mlkit.genai.schema.tools

import androidx.annotation.Keep
import java.util.Objects

/**
 * Data structure for Function Declaration.
 */
@Keep
data class FunctionSchema(
  @FunctionType 
  val type: Int,
  val description: String? = null,
  val properties: Map<String, FunctionSchema>? = null,
  val required: List<String>? = null,
  val enum: List<String>? = null,
  val format: String? = null,
  val nullable: Boolean? = null,
  val items: FunctionSchema? = null,
  val minItems: Long? = null,
  val maxItems: Long? = null,
  val minimum: Double? = null,
  val maximum: Double? = null,
  val minLength: Long? = null,
  val maxLength: Long? = null,
  val pattern: String? = null,
  val anyOf: List<FunctionSchema>? = null,
  val title: String? = null,
  val minProperties: Long? = null,
  val maxProperties: Long? = null,
) {

  /**
   * Nested schemas are hashed by their own hashCode, so the hash recurses through the whole tree.
   */
  override fun hashCode(): Int {
    // Objects.hash accepts null fields, which count as zero.
    return Objects.hash(
      type,
      description,
      properties,
      required,
      enum,
      format,
      nullable,
      items,
      minItems,
      maxItems,
      minimum,
      maximum,
      minLength,
      maxLength,
      pattern,
      anyOf,
      title,
      minProperties,
      maxProperties,
    )
  }

}
