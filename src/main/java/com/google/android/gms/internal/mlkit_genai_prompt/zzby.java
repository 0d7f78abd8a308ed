package com.google.android.gms.internal.mlkit_genai_prompt;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Descriptor plus text, written as fields 1 and 2. close() acts on the descriptor only, and the
 * text is left as is.
 */
public final class zzby extends AbstractSafeParcelable implements AutoCloseable, zzac {
    public static final Parcelable.Creator<zzby> CREATOR = new zzbz();
    private final ParcelFileDescriptor zza;
    private final String zzb;

    zzby(ParcelFileDescriptor parcelFileDescriptor, String text) {
        this.zza = parcelFileDescriptor;
        this.zzb = text;
    }

    @Override
    public final void close() {
        // Delegates to zzdt.zza with the descriptor held at construction.
        zzdt.zza(this.zza);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
        // With writeNull false, a null descriptor or null text leaves that field out. The reader
        // then returns null for it.
        SafeParcelWriter.writeParcelable(parcel, 1, this.zza, flags, false);
        SafeParcelWriter.writeString(parcel, 2, this.zzb, false);
        SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }
}
