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
 * Request holding a list of zzcd items, a descriptor, an int mode and an optional callback.
 */
public final class zzcg extends AbstractSafeParcelable implements zzac {
    public static final Parcelable.Creator<zzcg> CREATOR = new zzch();
    private final List zza;
    private final ParcelFileDescriptor zzb;
    private final zzbg zzd;
    private final boolean zze;
    private final int zzc;

    zzcg(List list, ParcelFileDescriptor payload, int mode, IBinder callback, boolean streaming) {
        // A null list is replaced by zzof.zzk() rather than stored as null.
        this.zza = list == null ? zzof.zzk() : zzof.zzq(list);
        this.zzb = payload;
        // Use the local callback object when present, otherwise wrap the binder.
        zzbg callbackInterface;
        if (callback == null) {
            callbackInterface = null;
        } else {
            // In the same process this returns the callback object itself. Across processes it
            // returns null, and the binder is wrapped in zzbe.
            IInterface localInterface = callback.queryLocalInterface("com.google.android.apps.aicore.aidl.IInferenceStateCallback");
            callbackInterface = localInterface instanceof zzbg ? (zzbg) localInterface : new zzbe(callback);
        }
        this.zzd = callbackInterface;
        this.zze = streaming;
        this.zzc = mode;
    }

    public static zzcf zzc() {
        zzx builder = new zzx();
        builder.zza(zzof.zzk());
        // Defaults are an empty list and mode 0, so callers may skip either setter.
        builder.zzc(0);
        return builder;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        List list = this.zza;
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeTypedList(parcel, 1, list, false);
        SafeParcelWriter.writeParcelable(parcel, 2, this.zzb, flags, false);
        SafeParcelWriter.writeInt(parcel, 3, this.zzc);
        zzbg serviceInterface = this.zzd;
        // Only the binder goes into the parcel; the reading side rebuilds the interface in the
        // IBinder constructor.
        SafeParcelWriter.writeIBinder(parcel, 4, serviceInterface == null ? null : serviceInterface.asBinder(), false);
        SafeParcelWriter.writeBoolean(parcel, 5, this.zze);
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }

    /**
     * Local constructor: the streaming flag is not passed in and is true exactly when a callback
     * is given.
     */
    zzcg(List list, ParcelFileDescriptor payload, int mode, zzbg callback) {
        this.zza = list == null ? zzof.zzk() : zzof.zzq(list);
        this.zzb = payload;
        this.zzc = mode;
        this.zzd = callback;
        this.zze = callback != null;
    }

    public final ParcelFileDescriptor zzb() {
        return this.zzb;
    }

    public final List zza() {
        return this.zza;
    }

    public final zzbg zzd() {
        return this.zzd;
    }
}
