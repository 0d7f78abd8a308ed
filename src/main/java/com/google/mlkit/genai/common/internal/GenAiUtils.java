package com.google.mlkit.genai.common.internal;

import android.content.Context;
import android.content.pm.PackageManager;

/** Device checks of the GenAI API. */
public final class GenAiUtils {
  private GenAiUtils() {}

  /** True when the device has the AiCore app, which serves the on-device models. */
  public static boolean isAiCoreCompatible(Context context) {
    try {
      context.getPackageManager().getPackageInfo("com.google.android.aicore", 0);
      return true;
    } catch (PackageManager.NameNotFoundException e) {
      return false;
    }
  }
}
