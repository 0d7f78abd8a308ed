/*
 * Rebuilds a FunctionResponseParcel from its SafeParcel form. Field headers are read one by one up
 * to the object's end offset: ids 1 and 2 are read as strings and id 3 as a Bundle. The three
 * values then go to the constructor.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Reads FunctionResponseParcel. */
public final class FunctionResponseParcelCreator implements Parcelable.Creator<FunctionResponseParcel> {
  @Override
  public FunctionResponseParcel createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    String id = null;
    String name = null;
    // Each value stays null when its id is absent, so a parcel without field 3 gives a null
    // response.
    Bundle response = null;
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(header)) {
        case 1:
          id = SafeParcelReader.createString(parcel, header);
          break;
        case 2:
          name = SafeParcelReader.createString(parcel, header);
          break;
        case 3:
          response = SafeParcelReader.createBundle(parcel, header);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, header);
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new FunctionResponseParcel(id, name, response);
  }

  @Override
  public FunctionResponseParcel[] newArray(int size) {
    return new FunctionResponseParcel[size];
  }
}
