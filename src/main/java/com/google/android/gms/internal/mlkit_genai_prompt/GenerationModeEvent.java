package com.google.android.gms.internal.mlkit_genai_prompt;

/** Log event read by its encoder. */
public abstract class GenerationModeEvent {
  public abstract Object generationMode();
}
