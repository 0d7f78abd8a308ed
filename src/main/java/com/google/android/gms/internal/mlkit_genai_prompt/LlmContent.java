package com.google.android.gms.internal.mlkit_genai_prompt;

import android.graphics.Bitmap;
import android.net.Uri;

/**
 * Each factory fills one payload slot and passes a matching kind code as the last argument: 0
 * text, 1 bitmap, 6 function call, 7 function response, 8 function tools.
 * LlmRequest.toInferenceRequest switches on getType() with these same codes.
 */
public abstract class LlmContent {

  LlmContent() {}

  public abstract int getRole();

  public abstract String getText();

  public abstract Bitmap getImage();

  public abstract Uri zzd();

  public abstract Uri zze();

  public abstract zzid zzf();

  public abstract zzie zzg();

  public abstract LlmFunctionCall getFunctionCall();

  public abstract LlmFunctionResponse getFunctionResponse();

  public abstract LlmFunctionTools getTools();

  public abstract int getType();

  public static LlmContent ofText(int role, String text) {
    return new LlmContentImpl(role, text, null, null, null, null, null, null, null, null, 0);
  }

  public static LlmContent ofImage(int role, Bitmap image) {
    return new LlmContentImpl(role, null, image, null, null, null, null, null, null, null, 1);
  }

  public static LlmContent ofFunctionCall(int role, LlmFunctionCall functionCall) {
    return new LlmContentImpl(
        role, null, null, null, null, null, null, functionCall, null, null, 6);
  }

  public static LlmContent ofFunctionResponse(int role, LlmFunctionResponse functionResponse) {
    return new LlmContentImpl(
        role, null, null, null, null, null, null, null, functionResponse, null, 7);
  }

  // Always uses role 2, whatever role is passed.
  public static LlmContent ofTools(int role, LlmFunctionTools tools) {
    return new LlmContentImpl(2, null, null, null, null, null, null, null, null, tools, 8);
  }
}
