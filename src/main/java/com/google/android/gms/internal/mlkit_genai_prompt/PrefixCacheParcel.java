package com.google.android.gms.internal.mlkit_genai_prompt;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

/**
 * Request holding a list of LlmMessageParcel items, a descriptor, a cache token count and an optional callback.
 */
public final class PrefixCacheParcel extends AbstractSafeParcelable implements BundleableParcelable {
    public static final Parcelable.Creator<PrefixCacheParcel> CREATOR = new PrefixCacheParcelCreator();
    private final List prefixMessages;
    private final ParcelFileDescriptor cacheFileToRead;
    private final InferenceStateCallback stateCallback;
    private final boolean hasStateCallback;
    private final int cacheTokenCount;

    PrefixCacheParcel(List prefixMessages, ParcelFileDescriptor cacheFileToRead, int cacheTokenCount, IBinder callback, boolean hasStateCallback) {
        // A null list is replaced by BaseImmutableList.of() rather than stored as null.
        this.prefixMessages = prefixMessages == null ? BaseImmutableList.of() : BaseImmutableList.copyOf(prefixMessages);
        this.cacheFileToRead = cacheFileToRead;
        // Use the local callback object when present, otherwise wrap the binder.
        InferenceStateCallback callbackInterface;
        if (callback == null) {
            callbackInterface = null;
        } else {
            // In the same process this returns the callback object itself. Across processes it
            // returns null, and the binder is wrapped in InferenceStateCallbackProxy.
            IInterface localInterface = callback.queryLocalInterface("com.google.android.apps.aicore.aidl.IInferenceStateCallback");
            callbackInterface = localInterface instanceof InferenceStateCallback ? (InferenceStateCallback) localInterface : new InferenceStateCallbackProxy(callback);
        }
        this.stateCallback = callbackInterface;
        this.hasStateCallback = hasStateCallback;
        this.cacheTokenCount = cacheTokenCount;
    }

    public static PrefixCacheParcelBuilder builder() {
        PrefixCacheParcelBuilderImpl builder = new PrefixCacheParcelBuilderImpl();
        builder.setPrefixMessages(BaseImmutableList.of());
        // Defaults are an empty list and a cache token count of 0, so callers may skip either setter.
        builder.setCacheTokenCount(0);
        return builder;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeTypedList(parcel, 1, this.prefixMessages, false);
        SafeParcelWriter.writeParcelable(parcel, 2, this.cacheFileToRead, flags, false);
        SafeParcelWriter.writeInt(parcel, 3, this.cacheTokenCount);
        InferenceStateCallback stateCallback = this.stateCallback;
        // Only the binder goes into the parcel; the reading side rebuilds the interface in the
        // IBinder constructor.
        SafeParcelWriter.writeIBinder(parcel, 4, stateCallback == null ? null : stateCallback.asBinder(), false);
        SafeParcelWriter.writeBoolean(parcel, 5, this.hasStateCallback);
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }

    /**
     * Local constructor: hasStateCallback is not passed in and is true exactly when a callback
     * is given.
     */
    PrefixCacheParcel(List prefixMessages, ParcelFileDescriptor cacheFileToRead, int cacheTokenCount, InferenceStateCallback callback) {
        this.prefixMessages = prefixMessages == null ? BaseImmutableList.of() : BaseImmutableList.copyOf(prefixMessages);
        this.cacheFileToRead = cacheFileToRead;
        this.cacheTokenCount = cacheTokenCount;
        this.stateCallback = callback;
        this.hasStateCallback = callback != null;
    }

    public final ParcelFileDescriptor getCacheFileToRead() {
        return this.cacheFileToRead;
    }

    public final List getPrefixMessages() {
        return this.prefixMessages;
    }

    public final InferenceStateCallback getStateCallback() {
        return this.stateCallback;
    }
}
