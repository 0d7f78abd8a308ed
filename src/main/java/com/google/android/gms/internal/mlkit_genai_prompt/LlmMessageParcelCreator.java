/*
 * Reads an LlmMessageParcel back from a parcel by walking its tagged fields one at a time. Each
 * header holds a field id and a size, the id picks which local is filled, and the locals are
 * passed to the constructor once the object's end is reached. Absent fields keep their start
 * values, so a sender that left out null fields still yields a full object.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Rebuilds LlmMessageParcel from the layout written by LlmMessageParcel.writeToParcel; both sides must keep the same field
 * ids.
 */
public final class LlmMessageParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Returns the parcel position where this object ends, taken from the size written by
        // finishObjectHeader. It also throws if the header is not a SafeParcelable object header.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String text = null;
        Bitmap image = null;
        ParcelFileDescriptor fileDescriptor = null;
        LabeledFileDescriptor labeledFileDescriptor = null;
        LabeledBytes labeledBytes = null;
        ParcelFileDescriptor secondFileDescriptor = null;
        FunctionCallParcel functionCall = null;
        FunctionResponseParcel functionResponse = null;
        ToolsParcel tools = null;
        // Role and type start at 0 when their fields are missing. Type 0 means text in
        // LlmMessageParcelBuilder, but nothing here rechecks that text is present.
        int role = 0;
        int type = 0;
        boolean enabled = false;
        // Fields can arrive in any order. If an id appears twice, the later value overwrites the
        // earlier one.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // getFieldId takes the id part of the header, while the size part is left for the read
            // and skip calls that follow.
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    role = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    text = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    image = SafeParcelReader.createParcelable(parcel, header, Bitmap.CREATOR);
                    break;
                case 4:
                    type = SafeParcelReader.readInt(parcel, header);
                    break;
                case 5:
                    fileDescriptor = SafeParcelReader.createParcelable(parcel, header, ParcelFileDescriptor.CREATOR);
                    break;
                case 6:
                    enabled = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 7:
                    labeledFileDescriptor = SafeParcelReader.createParcelable(parcel, header, LabeledFileDescriptor.CREATOR);
                    break;
                case 8:
                    labeledBytes = SafeParcelReader.createParcelable(parcel, header, LabeledBytes.CREATOR);
                    break;
                case 9:
                    secondFileDescriptor = SafeParcelReader.createParcelable(parcel, header, ParcelFileDescriptor.CREATOR);
                    break;
                case 10:
                    functionCall = SafeParcelReader.createParcelable(parcel, header, FunctionCallParcel.CREATOR);
                    break;
                case 11:
                    functionResponse = SafeParcelReader.createParcelable(parcel, header, FunctionResponseParcel.CREATOR);
                    break;
                case 12:
                    tools = SafeParcelReader.createParcelable(parcel, header, ToolsParcel.CREATOR);
                    break;
                default:
                    // Skips the field using the size in its header. This lets a parcel carrying
                    // ids above 12 still be read, with those fields dropped.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if reading stopped anywhere other than the computed end, which catches a field
        // whose size did not match its contents.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The arguments follow field ids 1 to 12 in order, matching the LlmMessageParcel constructor.
        return new LlmMessageParcel(role, text, image, type, fileDescriptor, enabled, labeledFileDescriptor, labeledBytes, secondFileDescriptor, functionCall, functionResponse, tools);
    }

    @Override
    public final Object[] newArray(int size) {
        // Used by the platform when unparceling arrays, and the returned elements are all null.
        return new LlmMessageParcel[size];
    }
}
