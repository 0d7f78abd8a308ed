package com.google.android.gms.internal.mlkit_genai_prompt;

import android.os.ParcelFileDescriptor;

import java.util.List;

/**
 * Builder returned by PrefixCacheParcel.setCacheTokenCount(). Each setter returns the builder for chaining, and build() creates
 * the PrefixCacheParcel.
 */
public abstract class PrefixCacheParcelBuilder {
    public abstract PrefixCacheParcelBuilder setPrefixMessages(List list);

    public abstract PrefixCacheParcelBuilder setCacheFileToRead(ParcelFileDescriptor parcelFileDescriptor);

    public abstract PrefixCacheParcelBuilder setCacheTokenCount(int mode);

    public abstract PrefixCacheParcelBuilder setStateCallback(InferenceStateCallback callback);

    public abstract PrefixCacheParcel build();
}
