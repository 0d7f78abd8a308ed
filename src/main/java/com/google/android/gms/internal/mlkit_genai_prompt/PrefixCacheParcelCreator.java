/*
 * Rebuilds a PrefixCacheParcel from a SafeParcel-format Parcel. It reads field headers until the
 * object's end offset and keeps each known field in a local. Unknown ids are skipped, the end
 * position is checked, and all values go to the binder-taking constructor.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import android.os.IBinder;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

/**
 * Rebuilds PrefixCacheParcel; ids 1 to 5 must match PrefixCacheParcel.writeToParcel.
 */
public final class PrefixCacheParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Each local keeps its default when its field is absent; a parcel holding only field 1
        // yields cacheTokenCount 0, no file, no callback binder and hasStateCallback false.
        int cacheTokenCount = 0;
        boolean hasStateCallback = false;
        ArrayList prefixMessages = null;
        ParcelFileDescriptor cacheFileToRead = null;
        IBinder callback = null;
        // Fields may come in any order. If an id appears twice, the later value overwrites the
        // earlier one.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId != 5) {
                switch (fieldId) {
                    case 1:
                        prefixMessages = SafeParcelReader.createTypedList(parcel, header, LlmMessageParcel.CREATOR);
                        break;
                    case 2:
                        cacheFileToRead = SafeParcelReader.createParcelable(parcel, header, ParcelFileDescriptor.CREATOR);
                        break;
                    case 3:
                        cacheTokenCount = SafeParcelReader.readInt(parcel, header);
                        break;
                    case 4:
                        // The binder is read as is; the PrefixCacheParcel constructor turns it into a callback
                        // interface.
                        callback = SafeParcelReader.readIBinder(parcel, header);
                        break;
                    default:
                        // An unknown id is skipped using the size in its header, so a parcel with
                        // extra fields still reads.
                        SafeParcelReader.skipUnknownField(parcel, header);
                        break;
                }
            } else {
                hasStateCallback = SafeParcelReader.readBoolean(parcel, header);
            }
        }
        // Throws if reading stopped anywhere other than the recorded end, which shows the header
        // lengths did not add up.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // A missing list arrives here as null and the constructor substitutes BaseImmutableList.of().
        return new PrefixCacheParcel(prefixMessages, cacheFileToRead, cacheTokenCount, callback, hasStateCallback);
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns an array of nulls of the requested size, as Parcelable.Creator needs for typed
        // arrays.
        return new PrefixCacheParcel[size];
    }
}
