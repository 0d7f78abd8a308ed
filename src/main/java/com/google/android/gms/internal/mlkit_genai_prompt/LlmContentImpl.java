/*
 * Immutable value behind every LlmContent factory: it stores all eleven constructor arguments, and
 * each getter returns one of them unchanged. Each factory fills role, kind and exactly one payload
 * slot and leaves the other slots null, so callers must read the slot that matches getType().
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import android.graphics.Bitmap;
import android.net.Uri;

/** A message of a request: text (kind 0), image (1), function call (6), response (7), tools (8). */
final class LlmContentImpl extends LlmContent {
  private final int role;
  private final String text;
  private final Bitmap image;
  /**
   * The two Uri slots and the zzid and zzie slots are null for every factory in LlmContent; only a
   * direct constructor call sets them.
   */
  private final Uri uri1;
  private final Uri uri2;
  private final zzid audio;
  private final zzie payload;
  private final LlmFunctionCall call;
  private final LlmFunctionResponse response;
  private final LlmFunctionTools tools;
  /**
   * The kind code comes from the factory; for example, ofFunctionCall stores 6 and fills only
   * call.
   */
  private final int kind;

  /**
   * Parameters follow the field order, and swapping two arguments of the same type, such as uri1
   * and uri2, still compiles.
   */
  LlmContentImpl(int role, String text, Bitmap image, Uri uri1, Uri uri2, zzid audio, zzie payload, LlmFunctionCall call,
      LlmFunctionResponse response, LlmFunctionTools tools, int kind) {
    this.role = role;
    this.text = text;
    this.image = image;
    this.uri1 = uri1;
    this.uri2 = uri2;
    this.audio = audio;
    this.payload = payload;
    this.call = call;
    this.response = response;
    this.tools = tools;
    this.kind = kind;
  }

  @Override
  public int getRole() {
    return role;
  }

  @Override
  public String getText() {
    return text;
  }

  @Override
  public Bitmap getImage() {
    return image;
  }

  @Override
  public Uri zzd() {
    return uri1;
  }

  @Override
  public Uri zze() {
    return uri2;
  }

  @Override
  public zzid zzf() {
    return audio;
  }

  @Override
  public zzie zzg() {
    return payload;
  }

  @Override
  public LlmFunctionCall getFunctionCall() {
    return call;
  }

  @Override
  public LlmFunctionResponse getFunctionResponse() {
    return response;
  }

  @Override
  public LlmFunctionTools getTools() {
    return tools;
  }

  @Override
  public int getType() {
    return kind;
  }
}
