/*
 * Rebuilds a zzda from a SafeParcelable parcel. Within the object header it reads the int under
 * field id 1, skips every other id, and checks that the read stopped at the object's end before
 * calling the constructor.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Reads zzda. */
public final class zzdb implements Parcelable.Creator<zzda> {
  @Override
  public zzda createFromParcel(Parcel parcel) {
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
    return new zzda(value);
  }

  @Override
  public zzda[] newArray(int size) {
    return new zzda[size];
  }
}
