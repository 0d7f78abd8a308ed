/*
 * Read side of a function schema: one int data type plus optional constraints, descriptions, a
 * properties map, lists and a nested items schema. Each getter except getDataType returns a
 * reference type, so an absent value can come back as null.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

/** A function schema. */
public abstract class LlmFunctionSchema extends Schema {
  public abstract int getDataType();

  public abstract String getFormat();

  public abstract String getDescription();

  public abstract ImmutableMap getProperties();

  public abstract BaseImmutableList getRequired();

  public abstract BaseImmutableList getEnumValues();

  public abstract Boolean getNullable();

  public abstract LlmFunctionSchema getItems();

  public abstract Long getMaxItems();

  public abstract Long getMinItems();

  public abstract Double getMinimum();

  public abstract Double getMaximum();

  public abstract Long getMinLength();

  public abstract Long getMaxLength();

  public abstract String getPattern();

  public abstract BaseImmutableList getAnyOf();

  public abstract Long getMinProperties();

  public abstract Long getMaxProperties();

  public abstract String getTitle();
}
