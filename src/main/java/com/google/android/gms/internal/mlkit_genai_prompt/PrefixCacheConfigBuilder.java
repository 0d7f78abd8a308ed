package com.google.android.gms.internal.mlkit_genai_prompt;

import android.os.ParcelFileDescriptor;

import java.util.List;

/**
 * Builder for PrefixCacheConfig. Each setter returns a PrefixCacheConfigBuilder so calls can chain, and build() produces the PrefixCacheConfig.
 */
public abstract class PrefixCacheConfigBuilder {

  PrefixCacheConfigBuilder() {}

  public abstract PrefixCacheConfigBuilder setPromptPrefix(List promptPrefix);

  public abstract PrefixCacheConfigBuilder setCacheFileToRead(ParcelFileDescriptor cacheFileToRead);

  public abstract PrefixCacheConfigBuilder setCacheTokenCount(int cacheTokenCount);

  public abstract PrefixCacheConfigBuilder setCacheFileToWrite(
      ParcelFileDescriptor cacheFileToWrite);

  public abstract PrefixCacheConfigBuilder setCacheWriteCallback(CacheWriteCallback cacheWriteCallback);

  public abstract PrefixCacheConfig build();
}
