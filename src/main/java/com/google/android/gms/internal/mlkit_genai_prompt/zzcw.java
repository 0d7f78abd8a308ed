package com.google.android.gms.internal.mlkit_genai_prompt;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

public final class zzcw extends AbstractSafeParcelable implements zzac {
    public static final Parcelable.Creator<zzcw> CREATOR = new zzcx();
    private final int zza;
    private final String zzb;
    private final String zzc;
    private final Boolean zzd;
    private final List zze;
    private final zzcw zzf;
    private final Long zzg;
    private final Long zzh;
    private final List zzi;
    private final Long zzj;
    private final Long zzk;
    private final Double zzl;
    private final Double zzm;
    private final Long zzn;
    private final Long zzo;
    private final String zzp;
    private final List zzq;
    private final List zzr;
    private final String zzs;
    private final Bundle zzt;

    zzcw(int int1, String string2, String string3, Boolean boolean4, List list5, zzcw parcelable6, Long long7, Long long8, List list9, Long long10, Long long11, Double double12, Double double13, Long long14, Long long15, String string16, List list17, List list18, String string19, Bundle bundle20) {
        this.zza = int1;
        this.zzb = string2;
        this.zzc = string3;
        this.zzd = boolean4;
        this.zze = list5;
        this.zzf = parcelable6;
        this.zzg = long7;
        this.zzh = long8;
        this.zzi = list9;
        this.zzj = long10;
        this.zzk = long11;
        this.zzl = double12;
        this.zzm = double13;
        this.zzn = long14;
        this.zzo = long15;
        this.zzp = string16;
        this.zzq = list17;
        this.zzr = list18;
        this.zzs = string19;
        this.zzt = bundle20;
    }

    // Returns a builder with its int field preset to 0.
    public static zzcv zzb() {
        zzz builder = new zzz();
        builder.zza(0);
        return builder;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int value = this.zza;
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, value);
        SafeParcelWriter.writeString(parcel, 2, this.zzb, false);
        SafeParcelWriter.writeString(parcel, 3, this.zzc, false);
        SafeParcelWriter.writeBooleanObject(parcel, 4, this.zzd, false);
        SafeParcelWriter.writeStringList(parcel, 5, this.zze, false);
        SafeParcelWriter.writeParcelable(parcel, 6, this.zzf, flags, false);
        SafeParcelWriter.writeLongObject(parcel, 7, this.zzg, false);
        SafeParcelWriter.writeLongObject(parcel, 8, this.zzh, false);
        SafeParcelWriter.writeStringList(parcel, 9, this.zzi, false);
        SafeParcelWriter.writeLongObject(parcel, 10, this.zzj, false);
        SafeParcelWriter.writeLongObject(parcel, 11, this.zzk, false);
        SafeParcelWriter.writeDoubleObject(parcel, 12, this.zzl, false);
        SafeParcelWriter.writeDoubleObject(parcel, 13, this.zzm, false);
        SafeParcelWriter.writeLongObject(parcel, 14, this.zzn, false);
        SafeParcelWriter.writeLongObject(parcel, 15, this.zzo, false);
        SafeParcelWriter.writeString(parcel, 16, this.zzp, false);
        SafeParcelWriter.writeTypedList(parcel, 17, this.zzq, false);
        SafeParcelWriter.writeStringList(parcel, 18, this.zzr, false);
        SafeParcelWriter.writeString(parcel, 19, this.zzs, false);
        SafeParcelWriter.writeBundle(parcel, 20, this.zzt, false);
        SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }
}
