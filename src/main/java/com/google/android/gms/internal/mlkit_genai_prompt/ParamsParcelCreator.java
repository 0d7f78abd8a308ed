package com.google.android.gms.internal.mlkit_genai_prompt;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

/**
 * Rebuilds Params from a safe-parcel. A field absent from the parcel stays null, or 0 for field 5.
 */
public final class ParamsParcelCreator implements Parcelable.Creator {
  @Override
  public final Object[] newArray(int i) {
    return new Params[i];
  }

  @Override
  public final Object createFromParcel(Parcel parcel) {
    // This is the end position of the object, and the loop stops there.
    int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
    int i = 0;
    ArrayList arrayList = null;
    ArrayList arrayList2 = null;
    OptionsParcel optionsParcel = null;
    ArrayList arrayList3 = null;
    while (parcel.dataPosition() < validateObjectHeader) {
      int readHeader = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(readHeader)) {
        case 1:
          arrayList = SafeParcelReader.createIntegerList(parcel, readHeader);
          break;
        case 2:
          arrayList2 = SafeParcelReader.createStringList(parcel, readHeader);
          break;
        case 3:
          optionsParcel = (OptionsParcel) SafeParcelReader.createParcelable(parcel, readHeader, OptionsParcel.CREATOR);
          break;
        case 4:
          arrayList3 = SafeParcelReader.createIntegerList(parcel, readHeader);
          break;
        case 5:
          i = SafeParcelReader.readInt(parcel, readHeader);
          break;
        // Unknown field ids are skipped instead of failing the read.
        default:
          SafeParcelReader.skipUnknownField(parcel, readHeader);
          break;
      }
    }
    // Throws if reading ran past the object's declared end.
    SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
    // Argument order follows field ids 1 to 5.
    return new Params(arrayList, arrayList2, optionsParcel, arrayList3, i);
  }
}
