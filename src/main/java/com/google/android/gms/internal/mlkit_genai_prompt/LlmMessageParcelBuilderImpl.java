/*
 * Plain setters store each value and return this for chaining. autoBuild hands the fields to the
 * LlmMessageParcel constructor and passes null for the descriptor, labeled descriptor, labeled
 * bytes and second descriptor, which this builder has no setters for.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import android.graphics.Bitmap;

/** Builder of LlmMessageParcel. */
final class LlmMessageParcelBuilderImpl extends LlmMessageParcelBuilder {
  /**
   * Unset fields keep Java defaults: role and type 0 and values null. A message left at type 0
   * therefore needs setText before build.
   */
  private int role;
  private String text;
  private Bitmap bitmap;
  private int type;
  private boolean enabled;
  private FunctionCallParcel functionCall;
  private FunctionResponseParcel functionResponse;
  private ToolsParcel tools;

  @Override
  public LlmMessageParcelBuilder setRole(int value) {
    role = value;
    return this;
  }

  @Override
  public LlmMessageParcelBuilder setText(String value) {
    text = value;
    return this;
  }

  @Override
  public LlmMessageParcelBuilder setImage(Bitmap value) {
    bitmap = value;
    return this;
  }

  @Override
  public LlmMessageParcelBuilder setType(int value) {
    type = value;
    return this;
  }

  @Override
  public LlmMessageParcelBuilder zze(boolean value) {
    enabled = value;
    return this;
  }

  @Override
  public LlmMessageParcelBuilder setFunctionCall(FunctionCallParcel value) {
    functionCall = value;
    return this;
  }

  @Override
  public LlmMessageParcelBuilder setFunctionResponse(FunctionResponseParcel value) {
    functionResponse = value;
    return this;
  }

  @Override
  public LlmMessageParcelBuilder setTools(ToolsParcel value) {
    tools = value;
    return this;
  }

  @Override
  LlmMessageParcel autoBuild() {
    // Because those four slots are always null, build() throws NullPointerException for types 2 to
    // 5 from this builder.
    return new LlmMessageParcel(
        role, text, bitmap, type, null, enabled, null, null, null, functionCall, functionResponse, tools);
  }
}
