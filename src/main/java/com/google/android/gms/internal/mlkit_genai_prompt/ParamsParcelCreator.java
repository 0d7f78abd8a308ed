/*
 * Rebuilds a Params object from a Parcel in SafeParcel format. The object header gives the end
 * position, each field header is read and dispatched on its id until that end, and the collected
 * values then go to the Params constructor.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class ParamsParcelCreator implements Parcelable.Creator {
  @Override
  public final Object[] newArray(int size) {
    return new Params[size];
  }

  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    // Fields absent from the parcel keep these defaults. A parcel with only ids 1 and 5 yields
    // Params(list, null, null, null, n), and a repeated id overwrites the earlier read.
    int value = 0;
    ArrayList ints = null;
    ArrayList strings = null;
    OptionsParcel options = null;
    ArrayList moreInts = null;
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(header)) {
        case 1:
          ints = SafeParcelReader.createIntegerList(parcel, header);
          break;
        case 2:
          strings = SafeParcelReader.createStringList(parcel, header);
          break;
        case 3:
          options = SafeParcelReader.createParcelable(parcel, header, OptionsParcel.CREATOR);
          break;
        case 4:
          moreInts = SafeParcelReader.createIntegerList(parcel, header);
          break;
        case 5:
          value = SafeParcelReader.readInt(parcel, header);
          break;
        default:
          // Unknown ids are skipped by their recorded size, so fields added by a newer writer do
          // not break reading.
          SafeParcelReader.skipUnknownField(parcel, header);
          break;
      }
    }
    // Throws if reading stopped anywhere other than exactly at end.
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new Params(ints, strings, options, moreInts, value);
  }
}
