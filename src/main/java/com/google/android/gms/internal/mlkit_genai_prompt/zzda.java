/*
 * Wraps one int as a safe-parcelable value with value equality, with zzdb registered as its
 * Parcelable creator.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.Objects;

public final class zzda extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzda> CREATOR = new zzdb();
    private final int zza;

    zzda(int value) {
        this.zza = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Two instances are equal only when the other is also a zzda holding the same int; null
        // fails the instanceof test and returns false.
        if (other instanceof zzda) {
            if (this.zza == ((zzda) other).zza) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashing only the boxed int keeps hashCode consistent with equals, so equal values give
        // equal hashes.
        return Objects.hash(Integer.valueOf(this.zza));
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.zza);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
