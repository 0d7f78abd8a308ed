/*
 * Abstract holder of citation sources; the package-private constructor keeps subclasses in this
 * package.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

public abstract class CitationMetadata {

  CitationMetadata() {}

  public abstract BaseImmutableList getCitationSources();
}
