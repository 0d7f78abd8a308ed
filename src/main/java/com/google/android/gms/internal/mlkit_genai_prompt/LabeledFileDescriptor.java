/*
 * Pairs a ParcelFileDescriptor with a label for parceling as fields 1 and 2. Being AutoCloseable,
 * it lets try-with-resources release the descriptor.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class LabeledFileDescriptor extends AbstractSafeParcelable implements AutoCloseable, BundleableParcelable {
    public static final Parcelable.Creator<LabeledFileDescriptor> CREATOR = new LabeledFileDescriptorCreator();
    private final ParcelFileDescriptor fileDescriptor;
    private final String label;

    /**
     * Package-private; either argument may be null, as the creator passes null for absent fields.
     */
    LabeledFileDescriptor(ParcelFileDescriptor fileDescriptor, String label) {
        this.fileDescriptor = fileDescriptor;
        this.label = label;
    }

    @Override
    public final void close() {
        // Delegates to Closeables.closeQuietly with the descriptor held at construction.
        Closeables.closeQuietly(this.fileDescriptor);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // Passing flags through lets PARCELABLE_WRITE_RETURN_VALUE close the descriptor after it
        // is written.
        SafeParcelWriter.writeParcelable(parcel, 1, this.fileDescriptor, flags, false);
        // The label goes in field 2, and LabeledFileDescriptorCreator reads that id as the text.
        SafeParcelWriter.writeString(parcel, 2, this.label, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
