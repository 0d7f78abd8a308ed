package com.google.android.gms.internal.mlkit_genai_prompt;

import android.os.ParcelFileDescriptor;

public abstract class PrefixCacheConfig {

  /**
   * Presets the prefix with BaseImmutableList.of() and cacheTokenCount with 0. The file descriptors and the write
   * callback stay unset.
   */
  public static PrefixCacheConfigBuilder builder() {
    PrefixCacheConfigBuilderImpl builder = new PrefixCacheConfigBuilderImpl();
    builder.setPromptPrefix(BaseImmutableList.of());
    builder.setCacheTokenCount(0);
    return builder;
  }

  PrefixCacheConfig() {}

  public abstract BaseImmutableList getPromptPrefix();

  public abstract ParcelFileDescriptor getCacheFileToRead();

  public abstract int getCacheTokenCount();

  public abstract ParcelFileDescriptor getCacheFileToWrite();

  public abstract CacheWriteCallback getCacheWriteCallback();
}
