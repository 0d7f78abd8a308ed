/*
 * Safe-parcelable wrapper of a single Bundle: writeToParcel stores it as field 1 and CREATOR reads
 * field 1 back, so the two ids must stay matched.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** Options of Params. */
public final class OptionsParcel extends AbstractSafeParcelable {
  public static final Parcelable.Creator<OptionsParcel> CREATOR =
      new Parcelable.Creator<OptionsParcel>() {
        @Override
        public OptionsParcel createFromParcel(Parcel parcel) {
          // validateObjectHeader returns the offset where this object's data ends, and the loop
          // reads fields up to there.
          int end = SafeParcelReader.validateObjectHeader(parcel);
          // Stays null when field 1 is absent from the parcel.
          Bundle options = null;
          while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
              case 1:
                options = SafeParcelReader.createBundle(parcel, header);
                break;
              default:
                // Unknown field ids are skipped, so a parcel carrying extra fields still reads.
                SafeParcelReader.skipUnknownField(parcel, header);
            }
          }
          // Throws if reading did not stop exactly at the object's end.
          SafeParcelReader.ensureAtEnd(parcel, end);
          return new OptionsParcel(options);
        }

        @Override
        public OptionsParcel[] newArray(int size) {
          return new OptionsParcel[size];
        }
      };
  final Bundle options;

  OptionsParcel(Bundle options) {
    this.options = options;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    int start = SafeParcelWriter.beginObjectHeader(parcel);
    // With writeNull false, a null Bundle writes no field 1, and the reader then yields null.
    SafeParcelWriter.writeBundle(parcel, 1, this.options, false);
    SafeParcelWriter.finishObjectHeader(parcel, start);
  }
}
