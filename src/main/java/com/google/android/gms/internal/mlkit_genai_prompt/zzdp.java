package com.google.android.gms.internal.mlkit_genai_prompt;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** A function declaration as sent to AiCore. */
public final class zzdp extends AbstractSafeParcelable {
  public static final Parcelable.Creator<zzdp> CREATOR =
      new Parcelable.Creator<zzdp>() {
        @Override
        public zzdp createFromParcel(Parcel parcel) {
          int end = SafeParcelReader.validateObjectHeader(parcel);
          String name = null;
          String description = null;
          zzcw parameters = null;
          zzcw response = null;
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
                parameters = SafeParcelReader.createParcelable(parcel, header, zzcw.CREATOR);
                break;
              case 4:
                response = SafeParcelReader.createParcelable(parcel, header, zzcw.CREATOR);
                break;
              default:
                SafeParcelReader.skipUnknownField(parcel, header);
            }
          }
          SafeParcelReader.ensureAtEnd(parcel, end);
          return new zzdp(name, description, parameters, response);
        }

        @Override
        public zzdp[] newArray(int size) {
          return new zzdp[size];
        }
      };
  final String name;
  final String description;
  final zzcw parameters;
  final zzcw response;

  zzdp(String name, String description, zzcw parameters, zzcw response) {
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
    SafeParcelWriter.writeParcelable(parcel, 3, this.parameters, flags, false);
    SafeParcelWriter.writeParcelable(parcel, 4, this.response, flags, false);
    SafeParcelWriter.finishObjectHeader(parcel, start);
  }
}
