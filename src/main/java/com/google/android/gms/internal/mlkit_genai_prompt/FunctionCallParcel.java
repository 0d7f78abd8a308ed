/*
 * Parcels a function call in SafeParcel format with name as field 1, the arguments Bundle as field
 * 2 and id as field 3, and reads them back in any order while skipping unknown ids. toFunctionCall
 * turns the parcel into the client's LlmFunctionCall, reading every argument as a string.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import java.util.HashMap;
import java.util.Map;

/** A function call as sent to AiCore: name, arguments, id. */
public final class FunctionCallParcel extends AbstractSafeParcelable {
  public static final Parcelable.Creator<FunctionCallParcel> CREATOR =
      new Parcelable.Creator<FunctionCallParcel>() {
        @Override
        public FunctionCallParcel createFromParcel(Parcel parcel) {
          int end = SafeParcelReader.validateObjectHeader(parcel);
          String name = null;
          Bundle arguments = null;
          String id = null;
          // Fields may arrive in any order, and a field that never appears keeps its null.
          while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
              case 1:
                name = SafeParcelReader.createString(parcel, header);
                break;
              case 2:
                arguments = SafeParcelReader.createBundle(parcel, header);
                break;
              case 3:
                id = SafeParcelReader.createString(parcel, header);
                break;
              default:
                SafeParcelReader.skipUnknownField(parcel, header);
            }
          }
          SafeParcelReader.ensureAtEnd(parcel, end);
          return new FunctionCallParcel(name, arguments, id);
        }

        @Override
        public FunctionCallParcel[] newArray(int size) {
          return new FunctionCallParcel[size];
        }
      };
  final String name;
  final Bundle arguments;
  final String id;

  public FunctionCallParcel(String name, Bundle arguments, String id) {
    this.name = name;
    this.arguments = arguments;
    this.id = id;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    int start = SafeParcelWriter.beginObjectHeader(parcel);
    // With false, a null field is skipped rather than written, so it reads back as null.
    SafeParcelWriter.writeString(parcel, 1, this.name, false);
    SafeParcelWriter.writeBundle(parcel, 2, this.arguments, false);
    SafeParcelWriter.writeString(parcel, 3, this.id, false);
    SafeParcelWriter.finishObjectHeader(parcel, start);
  }

  /** As the client reads it: the arguments as strings. */
  LlmFunctionCall toFunctionCall() {
    Map<String, LlmFunctionArgValue> args = new HashMap<>();
    // Requires arguments to be non-null; a parcel read without field 2 leaves it null, and this
    // loop then throws NullPointerException.
    for (String key : arguments.keySet()) {
      // getString returns null for a value that is not a String, so such arguments reach ofString
      // as null.
      args.put(key, LlmFunctionArgValue.ofString(arguments.getString(key)));
    }
    return LlmFunctionCall.builder().setName(name).setId(id).setArguments(args).build();
  }
}
