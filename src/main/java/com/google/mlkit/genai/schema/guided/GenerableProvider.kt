package com.google.mlkit.genai.schema.guided

/** Gives the output schema of a generable class; found through ServiceLoader. */
interface GenerableProvider {
  val targetClass: Class<*>
}
