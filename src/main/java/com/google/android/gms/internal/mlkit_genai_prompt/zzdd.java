/*
 * Rebuilds a zzdc from a SafeParcelable parcel. Within the object header it reads the int under
 * field id 1, skips every other id, and checks that the read stopped at the object's end before
 * calling the constructor.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Reads zzdc. */
public final class zzdd implements Parcelable.Creator<zzdc> {
  @Override
  public zzdc createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    // Stays 0 when id 1 is absent.
    int value = 0;
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(header)) {
        case 1:
          value = SafeParcelReader.readInt(parcel, header);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, header);
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new zzdc(value);
  }

  @Override
  public zzdc[] newArray(int size) {
    return new zzdc[size];
  }
}
