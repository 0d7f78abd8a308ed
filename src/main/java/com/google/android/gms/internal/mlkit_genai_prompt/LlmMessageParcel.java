/*
 * Holds one message part that is sent across a process boundary as a SafeParcelable. The int type
 * says which of the payload fields carries the content, and LlmMessageParcelBuilder.build checks
 * that field before the object is handed out. writeToParcel and LlmMessageParcelCreator must agree
 * on field ids 1 to 12. Instances own the descriptors they hold, and close releases them.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class LlmMessageParcel extends AbstractSafeParcelable implements AutoCloseable, BundleableParcelable {
    /**
     * Android looks up this static field by name to unparcel the class, so it must stay public,
     * static and named CREATOR.
     */
    public static final Parcelable.Creator<LlmMessageParcel> CREATOR = new LlmMessageParcelCreator();
    private final int role;
    private final String text;
    private final Bitmap image;
    /**
     * The type is read by LlmMessageParcelBuilder.build, which picks the one payload field that
     * must be non-null: for example 0 needs text and 8 needs tools.
     */
    private final int type;
    private final ParcelFileDescriptor fileDescriptor;
    /**
     * Set from the constructor's enabled argument and written as field 6. No getter returns it, so
     * it only reaches the other side through the parcel.
     */
    private final boolean zzf;
    private final LabeledFileDescriptor labeledFileDescriptor;
    private final LabeledBytes labeledBytes;
    private final ParcelFileDescriptor secondFileDescriptor;
    private final FunctionCallParcel functionCall;
    private final FunctionResponseParcel functionResponse;
    private final ToolsParcel tools;

    /**
     * The argument order follows the field ids 1 to 12, which is the order LlmMessageParcelCreator
     * passes its locals in. Swapping two arguments of the same type, such as the two descriptors,
     * would still compile.
     */
    LlmMessageParcel(int role, String text, Bitmap image, int type, ParcelFileDescriptor fileDescriptor, boolean enabled, LabeledFileDescriptor labeledFileDescriptor, LabeledBytes labeledBytes, ParcelFileDescriptor secondFileDescriptor, FunctionCallParcel functionCall, FunctionResponseParcel functionResponse, ToolsParcel tools) {
        this.role = role;
        this.text = text;
        this.image = image;
        this.type = type;
        this.fileDescriptor = fileDescriptor;
        this.zzf = enabled;
        this.labeledFileDescriptor = labeledFileDescriptor;
        this.labeledBytes = labeledBytes;
        this.secondFileDescriptor = secondFileDescriptor;
        this.functionCall = functionCall;
        this.functionResponse = functionResponse;
        this.tools = tools;
    }

    public static LlmMessageParcelBuilder builder() {
        LlmMessageParcelBuilderImpl builder = new LlmMessageParcelBuilderImpl();
        // Presets field 6 to false, so a caller who never touches zze still gets a defined value.
        builder.zze(false);
        return builder;
    }

    /**
     * close() releases only the two descriptors and the labeled descriptor; the bitmap and the
     * labeled bytes are never closed here.
     */
    @Override
    public final void close() {
        // Closes both descriptors and the labeled descriptor one after another.
        for (AutoCloseable closeable : new AutoCloseable[]{this.fileDescriptor, this.secondFileDescriptor, this.labeledFileDescriptor}) {
            Closeables.closeQuietly(closeable);
        }
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Field ids 1 to 12 must match the cases in LlmMessageParcelCreator. With writeNull false, null fields are
        // left out of the parcel and read back as the reader's defaults.
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        // Ints and booleans are always written, even when zero or false, so role, type and field 6
        // are present in every parcel.
        SafeParcelWriter.writeInt(parcel, 1, this.role);
        SafeParcelWriter.writeString(parcel, 2, this.text, false);
        // The flags are passed on to the bitmap and descriptors. This lets a parcel written as a
        // return value apply the platform's write flags to them.
        SafeParcelWriter.writeParcelable(parcel, 3, this.image, flags, false);
        SafeParcelWriter.writeInt(parcel, 4, this.type);
        SafeParcelWriter.writeParcelable(parcel, 5, this.fileDescriptor, flags, false);
        SafeParcelWriter.writeBoolean(parcel, 6, this.zzf);
        SafeParcelWriter.writeParcelable(parcel, 7, this.labeledFileDescriptor, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 8, this.labeledBytes, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 9, this.secondFileDescriptor, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 10, this.functionCall, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 11, this.functionResponse, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 12, this.tools, flags, false);
        // Back-fills the object's total size into the header reserved by beginObjectHeader. The
        // reader uses that size to know where this object ends.
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }

    public final int getRole() {
        return this.role;
    }

    public final String getText() {
        return this.text;
    }

    public final Bitmap getImage() {
        return this.image;
    }

    public final int getType() {
        return this.type;
    }

    public final ParcelFileDescriptor getFileDescriptor() {
        return this.fileDescriptor;
    }

    public final LabeledFileDescriptor getLabeledFileDescriptor() {
        return this.labeledFileDescriptor;
    }

    public final FunctionCallParcel getFunctionCall() {
        return this.functionCall;
    }

    public final FunctionResponseParcel getFunctionResponse() {
        return this.functionResponse;
    }

    public final ToolsParcel getTools() {
        return this.tools;
    }

    /**
     * Returns the second descriptor (field 9), not the one returned by getFileDescriptor.
     */
    public final ParcelFileDescriptor getSecondFileDescriptor() {
        return this.secondFileDescriptor;
    }

    public final LabeledBytes getLabeledBytes() {
        return this.labeledBytes;
    }
}
