/*
 * Plain-field builder for PrefixCacheParcel; build passes the fields to the local constructor,
 * which copies the list and sets hasStateCallback from whether a callback was given.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import android.os.ParcelFileDescriptor;
import java.util.List;

/** Builder of PrefixCacheParcel. */
final class PrefixCacheParcelBuilderImpl extends PrefixCacheParcelBuilder {
  private List list;
  private ParcelFileDescriptor file;
  private int cacheTokenCount;
  /**
   * Left unset, it stays null and the parcel has no state callback.
   */
  private InferenceStateCallback callback;

  @Override
  public PrefixCacheParcelBuilder setPrefixMessages(List value) {
    list = value;
    return this;
  }

  @Override
  public PrefixCacheParcelBuilder setCacheFileToRead(ParcelFileDescriptor value) {
    file = value;
    return this;
  }

  @Override
  public PrefixCacheParcelBuilder setCacheTokenCount(int value) {
    cacheTokenCount = value;
    return this;
  }

  @Override
  public PrefixCacheParcelBuilder setStateCallback(InferenceStateCallback value) {
    callback = value;
    return this;
  }

  @Override
  public PrefixCacheParcel build() {
    // A null list becomes an empty list in the constructor.
    return new PrefixCacheParcel(list, file, cacheTokenCount, callback);
  }
}
