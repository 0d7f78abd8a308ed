package com.google.mlkit.genai.common;

/** Status of an on-device feature, as checkStatus reports it. */
public final class FeatureStatus {
  public static final int UNAVAILABLE = 0;
  public static final int DOWNLOADABLE = 1;
  public static final int DOWNLOADING = 2;
  public static final int AVAILABLE = 3;

  private FeatureStatus() {}
}
