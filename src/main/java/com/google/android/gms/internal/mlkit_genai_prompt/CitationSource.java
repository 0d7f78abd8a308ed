/*
 * Abstract citation with a start and end index, a URI and a license; subclasses must live in this
 * package.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

public abstract class CitationSource {

  CitationSource() {}

  public abstract int getStartIndex();

  public abstract int getEndIndex();

  public abstract String getUri();

  public abstract String getLicense();
}
