package com.google.android.gms.internal.mlkit_genai_prompt;

/** A resolved feature, the type DownloadCallbackForwarder and LlmServiceOptionsImpl hold. */
public abstract class AbstractFeature {}
