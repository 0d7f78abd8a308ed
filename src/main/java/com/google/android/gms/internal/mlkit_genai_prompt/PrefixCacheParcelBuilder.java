package com.google.android.gms.internal.mlkit_genai_prompt;

import android.os.ParcelFileDescriptor;

import java.util.List;

/**
 * Builder returned by PrefixCacheParcel.builder(). Each setter returns the builder for chaining, and build() creates
 * the PrefixCacheParcel.
 */
public abstract class PrefixCacheParcelBuilder {
    public abstract PrefixCacheParcelBuilder setPrefixMessages(List prefixMessages);

    public abstract PrefixCacheParcelBuilder setCacheFileToRead(ParcelFileDescriptor cacheFileToRead);

    public abstract PrefixCacheParcelBuilder setCacheTokenCount(int cacheTokenCount);

    public abstract PrefixCacheParcelBuilder setStateCallback(InferenceStateCallback stateCallback);

    public abstract PrefixCacheParcel build();
}
