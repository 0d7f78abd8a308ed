/*
 * Parcels a function declaration in SafeParcel format. Name and description are string fields 1
 * and 2, and the parameter and response schemas are nested SchemaParcel fields 3 and 4. Each
 * schema is written through its own writeToParcel and read back through SchemaParcel.CREATOR.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** A function declaration as sent to AiCore. */
public final class FunctionDeclarationParcel extends AbstractSafeParcelable {
  public static final Parcelable.Creator<FunctionDeclarationParcel> CREATOR =
      new Parcelable.Creator<FunctionDeclarationParcel>() {
        @Override
        public FunctionDeclarationParcel createFromParcel(Parcel parcel) {
          int end = SafeParcelReader.validateObjectHeader(parcel);
          String name = null;
          String description = null;
          SchemaParcel parameters = null;
          SchemaParcel response = null;
          // Reading continues until the position reaches the end given by the header, and unknown
          // field ids are skipped, so fields may come in any order.
          while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
              case 1:
                name = SafeParcelReader.createString(parcel, header);
                break;
              case 2:
                description = SafeParcelReader.createString(parcel, header);
                break;
              case 3:
                // The nested schema is read from within this field's bounds, and the reader then
                // moves past the field.
                parameters = SafeParcelReader.createParcelable(parcel, header, SchemaParcel.CREATOR);
                break;
              case 4:
                response = SafeParcelReader.createParcelable(parcel, header, SchemaParcel.CREATOR);
                break;
              default:
                SafeParcelReader.skipUnknownField(parcel, header);
            }
          }
          // Throws unless reading stopped exactly at the declared end, so a parcel whose fields
          // overrun it is rejected here.
          SafeParcelReader.ensureAtEnd(parcel, end);
          return new FunctionDeclarationParcel(name, description, parameters, response);
        }

        @Override
        public FunctionDeclarationParcel[] newArray(int size) {
          return new FunctionDeclarationParcel[size];
        }
      };
  final String name;
  final String description;
  final SchemaParcel parameters;
  final SchemaParcel response;

  /**
   * Package-private; FunctionDeclarationParcelBuilderImpl calls it only once a name is set.
   */
  FunctionDeclarationParcel(String name, String description, SchemaParcel parameters, SchemaParcel response) {
    this.name = name;
    this.description = description;
    this.parameters = parameters;
    this.response = response;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    int start = SafeParcelWriter.beginObjectHeader(parcel);
    SafeParcelWriter.writeString(parcel, 1, this.name, false);
    SafeParcelWriter.writeString(parcel, 2, this.description, false);
    // flags pass on to the schema's own writeToParcel, and false skips a null schema, so a
    // declaration without parameters reads back with null there.
    SafeParcelWriter.writeParcelable(parcel, 3, this.parameters, flags, false);
    SafeParcelWriter.writeParcelable(parcel, 4, this.response, flags, false);
    SafeParcelWriter.finishObjectHeader(parcel, start);
  }
}
