/*
 * Carries one Bundle through a Parcel in SafeParcel format, as field 1. writeToParcel writes a
 * header, the bundle, and then fixes the length. CREATOR reads fields up to the header's end,
 * keeps field 1, and skips any other id.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** A function argument value as sent to AiCore. */
public final class FunctionArgumentValue extends AbstractSafeParcelable implements BundleableParcelable {
  public static final Parcelable.Creator<FunctionArgumentValue> CREATOR =
      new Parcelable.Creator<FunctionArgumentValue>() {
        @Override
        public FunctionArgumentValue createFromParcel(Parcel parcel) {
          int end = SafeParcelReader.validateObjectHeader(parcel);
          // Stays null when field 1 is absent, and the constructor accepts that.
          Bundle value = null;
          while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
              case 1:
                value = SafeParcelReader.createBundle(parcel, header);
                break;
              default:
                SafeParcelReader.skipUnknownField(parcel, header);
            }
          }
          // Throws if reading did not stop exactly at the object's end.
          SafeParcelReader.ensureAtEnd(parcel, end);
          return new FunctionArgumentValue(value);
        }

        @Override
        public FunctionArgumentValue[] newArray(int size) {
          return new FunctionArgumentValue[size];
        }
      };
  /** Value type of an argument: the schema of any value. */
  public static final SchemaParcel zza = null;

  final Bundle value;

  FunctionArgumentValue(Bundle value) {
    this.value = value;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    int start = SafeParcelWriter.beginObjectHeader(parcel);
    // Passing false means a null bundle is left out rather than written, so it reads back as null.
    SafeParcelWriter.writeBundle(parcel, 1, this.value, false);
    SafeParcelWriter.finishObjectHeader(parcel, start);
  }
}
