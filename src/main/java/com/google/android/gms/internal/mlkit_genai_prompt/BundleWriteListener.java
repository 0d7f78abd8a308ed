package com.google.android.gms.internal.mlkit_genai_prompt;

/** Called before a parcelable is written into a Bundle. */
public interface BundleWriteListener {
  void onBeforeWriteToBundle();
}
