package com.google.mlkit.genai.prompt.java

import com.google.mlkit.genai.prompt.GenerativeModel

/** Holds the model that GenerativeModelFutures' tasks run on. */
internal class ModelHolder(private val model: GenerativeModel) {
  suspend fun model(): GenerativeModel = model

  suspend fun getModel(): GenerativeModel = model
}
