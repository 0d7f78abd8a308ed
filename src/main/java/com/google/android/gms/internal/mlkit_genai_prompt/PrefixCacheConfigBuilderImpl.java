/*
 * Builder that records each setter's value in a map under a short key; build snapshots the map
 * into an anonymous PrefixCacheConfig whose getters read from that snapshot, so the two must use
 * the same keys.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import android.os.ParcelFileDescriptor;
import java.util.List;

/** Builder of PrefixCacheConfig. */
final class PrefixCacheConfigBuilderImpl extends PrefixCacheConfigBuilder {
  /**
   * Keys are prefix, read, count, write and callback; setting one again replaces the earlier
   * value.
   */
  private final java.util.Map<String, Object> v = new java.util.HashMap<>();

  @Override
  public PrefixCacheConfigBuilder setPromptPrefix(List value) {
    v.put("prefix", value);
    return this;
  }

  @Override
  public PrefixCacheConfigBuilder setCacheFileToRead(ParcelFileDescriptor value) {
    v.put("read", value);
    return this;
  }

  @Override
  public PrefixCacheConfigBuilder setCacheTokenCount(int value) {
    v.put("count", value);
    return this;
  }

  @Override
  public PrefixCacheConfigBuilder setCacheFileToWrite(ParcelFileDescriptor value) {
    v.put("write", value);
    return this;
  }

  @Override
  public PrefixCacheConfigBuilder setCacheWriteCallback(CacheWriteCallback value) {
    v.put("callback", value);
    return this;
  }

  @Override
  public PrefixCacheConfig build() {
    // Because of this copy, setters called after build do not change configs already built.
    java.util.Map<String, Object> f = new java.util.HashMap<>(v);
    return new PrefixCacheConfig() {
      @Override
      public BaseImmutableList getPromptPrefix() {
        // A fresh immutable copy of the stored list is made on each call.
        return BaseImmutableList.copyOf((List) f.get("prefix"));
      }

      @Override
      public ParcelFileDescriptor getCacheFileToRead() {
        // An unset descriptor or callback reads as null.
        return (ParcelFileDescriptor) f.get("read");
      }

      @Override
      public int getCacheTokenCount() {
        // An unset count reads as 0, matching the 0 that PrefixCacheConfig.builder presets.
        return f.get("count") == null ? 0 : (Integer) f.get("count");
      }

      @Override
      public ParcelFileDescriptor getCacheFileToWrite() {
        return (ParcelFileDescriptor) f.get("write");
      }

      @Override
      public CacheWriteCallback getCacheWriteCallback() {
        return (CacheWriteCallback) f.get("callback");
      }
    };
  }
}
