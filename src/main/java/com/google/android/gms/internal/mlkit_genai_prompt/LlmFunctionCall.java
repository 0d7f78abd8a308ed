/*
 * Immutable function call built through Builder and turned into a FunctionCallParcel by toParcel.
 * The builder starts with an empty argument map, so a call built without setArguments still
 * converts to an empty Bundle.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import android.os.Bundle;
import java.util.Map;

/** A function call: name, id and arguments. */
public final class LlmFunctionCall {
  private final String name;
  private final String id;
  private final Map<String, LlmFunctionArgValue> args;

  private LlmFunctionCall(String name, String id, Map<String, LlmFunctionArgValue> args) {
    this.name = name;
    this.id = id;
    this.args = args;
  }

  public static Builder builder() {
    return new Builder();
  }

  public String getName() {
    return name;
  }

  public String getId() {
    return id;
  }

  public Map<String, LlmFunctionArgValue> getArguments() {
    return args;
  }

  /** As sent to AiCore: the arguments as strings. */
  public FunctionCallParcel toParcel() {
    Bundle bundle = new Bundle();
    for (Map.Entry<String, LlmFunctionArgValue> e : args.entrySet()) {
      // The toString of each value becomes the Bundle string, so the kind is lost: ofInt(3) and
      // ofString("3") both send "3".
      bundle.putString(e.getKey(), e.getValue().toString());
    }
    // The parcel takes the name, then the arguments, then the id, which differs from the field
    // order.
    return new FunctionCallParcel(name, bundle, id);
  }

  /** Builder of LlmFunctionCall. */
  public static final class Builder {
    private String name;
    private String id;
    private Map<String, LlmFunctionArgValue> args = ImmutableMap.copyOf(java.util.Collections.emptyMap());

    public Builder setName(String name) {
      this.name = name;
      return this;
    }

    public Builder setId(String id) {
      this.id = id;
      return this;
    }

    public Builder setArguments(Map<String, LlmFunctionArgValue> args) {
      this.args = ImmutableMap.copyOf(args);
      return this;
    }

    /**
     * No field is checked, so the name and id may be null.
     */
    public LlmFunctionCall build() {
      return new LlmFunctionCall(name, id, args);
    }
  }
}
