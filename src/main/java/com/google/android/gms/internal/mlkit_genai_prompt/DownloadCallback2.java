package com.google.android.gms.internal.mlkit_genai_prompt;

/** zzel under the name the client code uses. */
public interface DownloadCallback2 extends zzel {}
