/*
 * Rebuilds LabeledBytes from the SafeParcel form that LabeledBytes.writeToParcel writes. It reads
 * field headers until the object's end offset, so field order does not matter and a field left out
 * keeps its value null.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Reads LabeledBytes. */
public final class LabeledBytesCreator implements Parcelable.Creator<LabeledBytes> {
  @Override
  public LabeledBytes createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    byte[] bytes = null;
    String label = null;
    // A repeated id overwrites the earlier value, so the last one read wins.
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(header)) {
        case 1:
          bytes = SafeParcelReader.createByteArray(parcel, header);
          break;
        case 2:
          label = SafeParcelReader.createString(parcel, header);
          break;
        default:
          // Uses the size in the header to step past other ids instead of misreading their data.
          SafeParcelReader.skipUnknownField(parcel, header);
      }
    }
    // Throws if reading stopped anywhere but the end offset.
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new LabeledBytes(bytes, label);
  }

  @Override
  public LabeledBytes[] newArray(int size) {
    return new LabeledBytes[size];
  }
}
