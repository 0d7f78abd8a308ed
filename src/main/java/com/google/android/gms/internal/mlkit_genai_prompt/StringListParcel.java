package com.google.android.gms.internal.mlkit_genai_prompt;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

public final class StringListParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<StringListParcel> CREATOR = new StringListParcelCreator();
    private final BaseImmutableList items;

    /**
     * The list arrives here from StringListParcelCreator.createFromParcel and may be null when field 1 was absent.
     */
    public StringListParcel(List items) {
        this.items = BaseImmutableList.copyOf(items);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // Field id 1 must match the id StringListParcelCreator reads; with false, a null list writes no field.
        SafeParcelWriter.writeTypedList(parcel, 1, this.items, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    public final BaseImmutableList getItems() {
        return this.items;
    }
}
