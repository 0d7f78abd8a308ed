/*
 * Parcelable holding one ParcelFileDescriptor, written as safe-parcel field 1.
 * InferenceStateCreator reads it back, and a parcel without that field gives a null descriptor.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class InferenceState extends AbstractSafeParcelable implements BundleableParcelable {
    public static final Parcelable.Creator<InferenceState> CREATOR = new InferenceStateCreator();
    private final ParcelFileDescriptor fileDescriptor;

    public InferenceState(final ParcelFileDescriptor descriptor) {
        this.fileDescriptor = descriptor;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // Forwarding flags lets the descriptor follow PARCELABLE_WRITE_RETURN_VALUE, under which
        // ParcelFileDescriptor closes itself after writing.
        SafeParcelWriter.writeParcelable(parcel, 1, this.fileDescriptor, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    /**
     * Returns the field as stored, possibly null when read from a parcel lacking field 1.
     */
    public final ParcelFileDescriptor getFileDescriptor() {
        return this.fileDescriptor;
    }
}
