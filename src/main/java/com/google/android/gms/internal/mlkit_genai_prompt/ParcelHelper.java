/*
 * Checks that a parcel has been read to its end.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import android.os.BadParcelableException;
import android.os.Parcel;

final class ParcelHelper {
  static void enforceNoDataAvail(Parcel parcel) {
    // Any unread bytes left raise BadParcelableException.
    if (parcel.dataAvail() > 0) {
      throw new BadParcelableException("Parcel data not fully consumed");
    }
  }
}
