/*
 * Carries one int across a Parcel as safe-parcel field id 1 inside an object header and exposes it
 * through zza(), with zzdd as its registered creator.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class zzdc extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzdc> CREATOR = new zzdd();
    private final int zza;

    public zzdc(int value) {
        this.zza = value;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // beginObjectHeader returns the header position, which finishObjectHeader needs in order
        // to fill in the written length.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.zza);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    public final int zza() {
        return this.zza;
    }
}
