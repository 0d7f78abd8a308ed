package com.google.android.gms.internal.mlkit_genai_prompt;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Byte array and text, written as SafeParcel fields 1 and 2.
 */
public final class zzca extends AbstractSafeParcelable implements zzac {
    public static final Parcelable.Creator<zzca> CREATOR = new zzcb();
    private final byte[] zza;
    private final String zzb;

    zzca(byte[] data, String text) {
        this.zza = data;
        this.zzb = text;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        byte[] data = this.zza;
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
        // With writeNull false, a null array or null text omits that field rather than writing a
        // null marker.
        SafeParcelWriter.writeByteArray(parcel, 1, data, false);
        SafeParcelWriter.writeString(parcel, 2, this.zzb, false);
        SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }
}
