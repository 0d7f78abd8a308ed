/*
 * Carries three ints and three floats across a Parcel in the SafeParcelable layout, where each
 * value sits under its own field id inside an object header. writeToParcel writes ids 1 to 6 in
 * order, and the CREATOR reads headers until the object's end. It matches each value to its
 * constructor argument by id rather than by position, then builds a new instance.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** Parcel read by zzcu. */
public final class zzct extends AbstractSafeParcelable {
  public static final Parcelable.Creator<zzct> CREATOR =
      new Parcelable.Creator<zzct>() {
        @Override
        public zzct createFromParcel(Parcel parcel) {
          // The returned end bounds the loop, so reading stops at this object even when the parcel
          // holds more data after it.
          int end = SafeParcelReader.validateObjectHeader(parcel);
          // These defaults hold when an id is absent: a parcel without id 6 yields f equal to 0f.
          int a = 0;
          int b = 0;
          int c = 0;
          float d = 0f;
          float e = 0f;
          float f = 0f;
          while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
              case 1:
                a = SafeParcelReader.readInt(parcel, header);
                break;
              case 2:
                b = SafeParcelReader.readInt(parcel, header);
                break;
              case 3:
                c = SafeParcelReader.readInt(parcel, header);
                break;
              case 4:
                d = SafeParcelReader.readFloat(parcel, header);
                break;
              case 5:
                e = SafeParcelReader.readFloat(parcel, header);
                break;
              case 6:
                f = SafeParcelReader.readFloat(parcel, header);
                break;
              // Unknown ids are skipped, so a parcel that carries extra fields still reads.
              default:
                SafeParcelReader.skipUnknownField(parcel, header);
            }
          }
          // Throws if the reads did not stop exactly at the object's end.
          SafeParcelReader.ensureAtEnd(parcel, end);
          return new zzct(a, b, c, d, e, f);
        }

        @Override
        public zzct[] newArray(int size) {
          return new zzct[size];
        }
      };
  final int a;
  final int b;
  final int c;
  final float d;
  final float e;
  final float f;

  zzct(int a, int b, int c, float d, float e, float f) {
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    int start = SafeParcelWriter.beginObjectHeader(parcel);
    SafeParcelWriter.writeInt(parcel, 1, this.a);
    SafeParcelWriter.writeInt(parcel, 2, this.b);
    SafeParcelWriter.writeInt(parcel, 3, this.c);
    SafeParcelWriter.writeFloat(parcel, 4, this.d);
    SafeParcelWriter.writeFloat(parcel, 5, this.e);
    SafeParcelWriter.writeFloat(parcel, 6, this.f);
    SafeParcelWriter.finishObjectHeader(parcel, start);
  }
}
