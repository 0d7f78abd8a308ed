package com.google.android.gms.internal.mlkit_genai_prompt;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Reads zzca. */
public final class zzcb implements Parcelable.Creator<zzca> {
  @Override
  public zzca createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    byte[] data = null;
    String text = null;
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(header)) {
        case 1:
          data = SafeParcelReader.createByteArray(parcel, header);
          break;
        case 2:
          text = SafeParcelReader.createString(parcel, header);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, header);
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new zzca(data, text);
  }

  @Override
  public zzca[] newArray(int size) {
    return new zzca[size];
  }
}
