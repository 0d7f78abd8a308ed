/*
 * Six untyped accessors that RequestFeaturesEventEncoder reads in declaration order and adds under
 * field numbers 1 through 6.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

/** Log event read by its encoder. */
public abstract class RequestFeaturesEvent {
  public abstract Object thinkingModeEnabled();
  public abstract Object structuredOutputRequested();
  public abstract Object functionCallingEnabled();
  public abstract Object prefixCachingEnabled();
  public abstract Object systemPromptEnabled();
  public abstract Object declaredToolsCount();
}
