/*
 * Wraps one string for safe-parcel transport as field 1. writeToParcel writes it inside an object
 * header. CREATOR reads it back and skips any other field id. A null value writes no field and
 * reads back as null.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** Element of StringListParcel. */
public final class StringParcel extends AbstractSafeParcelable {
  public static final Parcelable.Creator<StringParcel> CREATOR =
      new Parcelable.Creator<StringParcel>() {
        @Override
        public StringParcel createFromParcel(Parcel parcel) {
          // end marks where this object's data stops, so fields of any later object are not read.
          int end = SafeParcelReader.validateObjectHeader(parcel);
          String value = null;
          while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
              case 1:
                // If field 1 appears twice, the later string replaces the earlier one.
                value = SafeParcelReader.createString(parcel, header);
                break;
              default:
                // The default is the last case, so no break is needed.
                SafeParcelReader.skipUnknownField(parcel, header);
            }
          }
          // Throws if reading went past the declared end of the object.
          SafeParcelReader.ensureAtEnd(parcel, end);
          return new StringParcel(value);
        }

        @Override
        public StringParcel[] newArray(int size) {
          return new StringParcel[size];
        }
      };
  final String value;

  StringParcel(String value) {
    this.value = value;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    int start = SafeParcelWriter.beginObjectHeader(parcel);
    // Field id 1 must match the id the creator reads. With false, a null value writes nothing.
    SafeParcelWriter.writeString(parcel, 1, this.value, false);
    SafeParcelWriter.finishObjectHeader(parcel, start);
  }
}
