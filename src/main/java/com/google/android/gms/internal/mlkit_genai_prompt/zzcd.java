package com.google.android.gms.internal.mlkit_genai_prompt;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class zzcd extends AbstractSafeParcelable implements AutoCloseable, zzac {
    public static final Parcelable.Creator<zzcd> CREATOR = new zzce();
    private final int zza;
    private final String zzb;
    private final Bitmap zzc;
    private final int zzd;
    private final ParcelFileDescriptor zze;
    private final boolean zzf;
    private final zzby zzg;
    private final zzca zzh;
    private final ParcelFileDescriptor zzi;
    private final zzdl zzj;
    private final zzam zzk;
    private final zzdr zzl;

    zzcd(int version, String text, Bitmap bitmap, int flags, ParcelFileDescriptor imageDescriptor, boolean enabled, zzby segment, zzca thumbnail, ParcelFileDescriptor previewDescriptor, zzdl extras, zzam metadata, zzdr options) {
        this.zza = version;
        this.zzb = text;
        this.zzc = bitmap;
        this.zzd = flags;
        this.zze = imageDescriptor;
        this.zzf = enabled;
        this.zzg = segment;
        this.zzh = thumbnail;
        this.zzi = previewDescriptor;
        this.zzj = extras;
        this.zzk = metadata;
        this.zzl = options;
    }

    /**
     * This preset means a builder that never calls zze gets false rather than an unset value.
     */
    public static zzcc zzk() {
        zzw builder = new zzw();
        builder.zze(false);
        return builder;
    }

    /**
     * close() releases only the two descriptors and the segment; the bitmap and zzh are never
     * closed here.
     */
    @Override
    public final void close() {
        // Closes both descriptors and the segment one after another.
        for (AutoCloseable closeable : new AutoCloseable[]{this.zze, this.zzi, this.zzg}) {
            // The same call is made for each of the three entries in turn; a null field passes
            // through it unchanged.
            zzdt.zza(closeable);
        }
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Field ids 1 to 12 must match the cases in zzce. With writeNull false, null fields are
        // left out of the parcel and read back as the reader's defaults.
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.zza);
        SafeParcelWriter.writeString(parcel, 2, this.zzb, false);
        SafeParcelWriter.writeParcelable(parcel, 3, this.zzc, flags, false);
        SafeParcelWriter.writeInt(parcel, 4, this.zzd);
        SafeParcelWriter.writeParcelable(parcel, 5, this.zze, flags, false);
        SafeParcelWriter.writeBoolean(parcel, 6, this.zzf);
        SafeParcelWriter.writeParcelable(parcel, 7, this.zzg, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 8, this.zzh, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 9, this.zzi, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 10, this.zzj, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 11, this.zzk, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 12, this.zzl, flags, false);
        // This writes the total size back into the header, which the reader uses to find where
        // this object ends.
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }

    public final int zzb() {
        return this.zza;
    }

    public final String zzc() {
        return this.zzb;
    }

    public final Bitmap zzd() {
        return this.zzc;
    }

    public final int zze() {
        return this.zzd;
    }

    public final ParcelFileDescriptor zzf() {
        return this.zze;
    }

    public final zzby zzg() {
        return this.zzg;
    }

    public final zzdl zzh() {
        return this.zzj;
    }

    public final zzam zzi() {
        return this.zzk;
    }

    public final zzdr zzj() {
        return this.zzl;
    }

    /**
     * Returns the second descriptor (field 9), not the one returned by zzf.
     */
    public final ParcelFileDescriptor zzl() {
        return this.zzi;
    }

    public final zzca zzm() {
        return this.zzh;
    }
}
