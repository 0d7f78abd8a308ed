/*
 * Static helpers for prompt features. One returns the application context. The other maps a
 * GenerationConfig's model config and an InferenceType to an integer model code.
 */
package com.google.android.gms.internal.mlkit_genai_prompt

import android.content.Context

import com.google.mlkit.genai.prompt.GenerationConfig

class PromptFeatureUtils private constructor() {
  companion object {
    /**
     * The instance argument is unused; the result is GenerativeModelImpl.applicationContext() cast to Context.
     */
    fun getContext(instance: PromptFeatureUtils): Context {
      return GenerativeModelImpl.applicationContext().value as Context
    }

    // Maps release stage, preference and feature type to a model code; -1 when unsupported.
    fun getModelCode(options: GenerationConfig, featureType: InferenceType): Int {
      // The lookup is nested: release stage 0 or 1, then preference 1 or 2, then the feature
      // type's ordinal 0 or 1. For example, stage 1, preference 2 and ordinal 0 give 647. With a
      // known stage and preference, an ordinal above 1 throws NoWhenBranchMatchedException.
      // Because the keys are ordinals, reordering InferenceType's constants changes the codes.
      val releaseStage = options.getModelConfig().getReleaseStage()
      val preference = options.getModelConfig().getPreference()
      return when (releaseStage) {
        0 ->
          when (preference) {
            1 ->
              when (featureType.ordinal) {
                0 -> 645
                1 -> 651
                else -> throw NoWhenBranchMatchedException()
              }
            2 ->
              when (featureType.ordinal) {
                0 -> 636
                1 -> 648
                else -> throw NoWhenBranchMatchedException()
              }
            else -> -1
          }
        1 ->
          when (preference) {
            1 ->
              when (featureType.ordinal) {
                0 -> 646
                1 -> 653
                else -> throw NoWhenBranchMatchedException()
              }
            2 ->
              when (featureType.ordinal) {
                0 -> 647
                1 -> 652
                else -> throw NoWhenBranchMatchedException()
              }
            else -> -1
          }
        else -> -1
      }
    }
  }
}
