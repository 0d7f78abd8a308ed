/*
 * Rebuilds a zzdf from a SafeParcelable parcel. Within the object header it reads the boolean
 * under field id 1, skips every other id, and checks that the read stopped at the object's end
 * before calling the constructor.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Reads zzdf. */
public final class zzdg implements Parcelable.Creator<zzdf> {
  @Override
  public zzdf createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    // Stays false when id 1 is absent.
    boolean value = false;
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(header)) {
        case 1:
          value = SafeParcelReader.readBoolean(parcel, header);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, header);
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new zzdf(value);
  }

  @Override
  public zzdf[] newArray(int size) {
    return new zzdf[size];
  }
}
