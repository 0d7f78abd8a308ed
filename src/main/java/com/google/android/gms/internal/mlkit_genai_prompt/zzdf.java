/*
 * Carries one boolean through a Parcel as safe-parcel field id 1, with zzdg registered as the
 * creator that reads it back.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class zzdf extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzdf> CREATOR = new zzdg();
    /**
     * This shared instance holds false; zzde.zza builds a separate instance with the same value on
     * each call.
     */
    public static final zzdf zza = new zzdf(false);
    private final boolean zzb;

    zzdf(boolean value) {
        this.zzb = value;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeBoolean(parcel, 1, this.zzb);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
