package com.google.mlkit.genai.prompt

/** Which on-device model a GenerativeModel uses. */
public class GenerationConfig(private val modelConfig: ModelConfig = ModelConfig()) {
  public fun getModelConfig(): ModelConfig = modelConfig
}

/** Release stage (0 stable, 1 preview) and preference (1 full, 2 fast) of the model. */
public class ModelConfig(private val releaseStage: Int = 0, private val preference: Int = 1) {
  public fun getReleaseStage(): Int = releaseStage

  public fun getPreference(): Int = preference
}
