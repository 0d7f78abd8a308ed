package com.google.android.gms.internal.mlkit_genai_prompt;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

/**
 * Parcelable holding a string, two floats, an int, a Bundle, a StringListParcel and a typed list. Field ids 1
 * to 7 must match zzcj.
 */
public final class zzci extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzci> CREATOR = new zzcj();
    private final String zzc;
    /**
     * It is still written at field 2 and read back by zzcj, but no getter returns it.
     */
    @Deprecated
    private final float zzd;
    /**
     * zza and zzb are not private and have no getters, so code in the package reads them directly.
     */
    public final int zza;
    private final float zze;
    final Bundle zzb;
    private final StringListParcel zzf;
    private final List zzg;

    zzci(String modelName, float temperature, int topK, float topP, Bundle parameters, StringListParcel safety, List functionCalls) {
        this.zzc = modelName;
        this.zzd = temperature;
        this.zza = topK;
        this.zze = topP;
        this.zzb = parameters;
        this.zzf = safety;
        this.zzg = functionCalls;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, this.zzc, false);
        SafeParcelWriter.writeFloat(parcel, 2, this.zzd);
        SafeParcelWriter.writeInt(parcel, 3, this.zza);
        SafeParcelWriter.writeFloat(parcel, 4, this.zze);
        SafeParcelWriter.writeBundle(parcel, 5, this.zzb, false);
        SafeParcelWriter.writeParcelable(parcel, 6, this.zzf, flags, false);
        // zzcj decodes these items with FunctionCallParcel.CREATOR, so the list must hold FunctionCallParcel instances. A null
        // list is left out and reads back as null.
        SafeParcelWriter.writeTypedList(parcel, 7, this.zzg, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }

    public final String zza() {
        return this.zzc;
    }

    public final float zzb() {
        return this.zze;
    }

    public final StringListParcel zzc() {
        return this.zzf;
    }

    public final List zzd() {
        return this.zzg;
    }
}
