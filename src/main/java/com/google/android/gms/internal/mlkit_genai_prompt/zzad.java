package com.google.android.gms.internal.mlkit_genai_prompt;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

public final class zzad extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzad> CREATOR = new zzae();
    private final zzof zza;

    /**
     * The list arrives here from zzae.createFromParcel and may be null when field 1 was absent.
     */
    public zzad(List list) {
        this.zza = zzof.zzq(list);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        zzof items = this.zza;
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
        // Field id 1 must match the id zzae reads; with false, a null list writes no field.
        SafeParcelWriter.writeTypedList(parcel, 1, items, false);
        SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }

    public final zzof zza() {
        return this.zza;
    }
}
