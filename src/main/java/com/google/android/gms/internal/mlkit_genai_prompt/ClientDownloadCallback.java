package com.google.android.gms.internal.mlkit_genai_prompt;

/** FeatureDownloadCallback under the name the client code uses. */
public interface ClientDownloadCallback extends FeatureDownloadCallback {}
