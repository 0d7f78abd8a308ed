package com.google.android.gms.internal.mlkit_genai_prompt;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Rebuilds zzcd from the layout written by zzcd.writeToParcel; both sides must keep the same field
 * ids.
 */
public final class zzce implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String string = null;
        Bitmap bitmap = null;
        ParcelFileDescriptor fileDescriptor = null;
        zzby namedFD = null;
        zzca labeledBytes = null;
        ParcelFileDescriptor fileDescriptor2 = null;
        zzdl extras = null;
        zzam functionCall2 = null;
        zzdr generationOptions2 = null;
        // Any field missing from the parcel keeps these defaults: 0, false or null.
        int version = 0;
        int flags = 0;
        boolean enabled = false;
        // Fields may arrive in any order. Reading stops at the end offset recorded in the object
        // header.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    version = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    string = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    bitmap = SafeParcelReader.createParcelable(parcel, header, Bitmap.CREATOR);
                    break;
                case 4:
                    flags = SafeParcelReader.readInt(parcel, header);
                    break;
                case 5:
                    fileDescriptor = SafeParcelReader.createParcelable(parcel, header, ParcelFileDescriptor.CREATOR);
                    break;
                case 6:
                    enabled = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 7:
                    namedFD = SafeParcelReader.createParcelable(parcel, header, zzby.CREATOR);
                    break;
                case 8:
                    labeledBytes = SafeParcelReader.createParcelable(parcel, header, zzca.CREATOR);
                    break;
                case 9:
                    fileDescriptor2 = SafeParcelReader.createParcelable(parcel, header, ParcelFileDescriptor.CREATOR);
                    break;
                case 10:
                    extras = SafeParcelReader.createParcelable(parcel, header, zzdl.CREATOR);
                    break;
                case 11:
                    functionCall2 = SafeParcelReader.createParcelable(parcel, header, zzam.CREATOR);
                    break;
                case 12:
                    generationOptions2 = SafeParcelReader.createParcelable(parcel, header, zzdr.CREATOR);
                    break;
                default:
                    // Ids this reader does not know are skipped by their encoded length, so a
                    // writer with extra fields still parses.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if reading did not finish exactly at the recorded end of the object.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The arguments follow field ids 1 to 12 in order, matching the zzcd constructor.
        return new zzcd(version, string, bitmap, flags, fileDescriptor, enabled, namedFD, labeledBytes, fileDescriptor2, extras, functionCall2, generationOptions2);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzcd[size];
    }
}
