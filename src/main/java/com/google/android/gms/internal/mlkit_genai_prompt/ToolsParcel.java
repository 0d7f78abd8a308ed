/*
 * Carries a Bundle of tool declarations across a parcel as safe-parcel field 1. writeToParcel
 * writes the object header, the Bundle and the closing size. CREATOR reads fields up to the
 * object's end, keeps field 1 and skips the rest. It then checks that reading stopped exactly at
 * the end. A null Bundle writes no field and reads back as null.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** The tools (function declarations) as sent to AiCore. */
public final class ToolsParcel extends AbstractSafeParcelable {
  public static final Parcelable.Creator<ToolsParcel> CREATOR =
      new Parcelable.Creator<ToolsParcel>() {
        @Override
        public ToolsParcel createFromParcel(Parcel parcel) {
          int end = SafeParcelReader.validateObjectHeader(parcel);
          Bundle declarations = null;
          while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
              case 1:
                // A repeated field 1 replaces the Bundle read earlier.
                declarations = SafeParcelReader.createBundle(parcel, header);
                break;
              default:
                SafeParcelReader.skipUnknownField(parcel, header);
            }
          }
          // Throws if a field's size carried reading past the object's declared end.
          SafeParcelReader.ensureAtEnd(parcel, end);
          return new ToolsParcel(declarations);
        }

        @Override
        public ToolsParcel[] newArray(int size) {
          return new ToolsParcel[size];
        }
      };
  final Bundle declarations;

  ToolsParcel(Bundle declarations) {
    this.declarations = declarations;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    int start = SafeParcelWriter.beginObjectHeader(parcel);
    // Field id 1 must match the id CREATOR reads. With false, a null Bundle writes nothing.
    SafeParcelWriter.writeBundle(parcel, 1, this.declarations, false);
    SafeParcelWriter.finishObjectHeader(parcel, start);
  }

  public Bundle getDeclarations() {
    // Returns the same Bundle object held in the field, so changes the caller makes to it are seen
    // here.
    return declarations;
  }
}
