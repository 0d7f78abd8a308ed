/*
 * Safe parcel of five fields written in id order 1 to 5: an Integer list, a String list, a nested
 * OptionsParcel, a second Integer list and an int.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import android.os.Parcel;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import java.util.ArrayList;

/** Parameters parcel (read by ParamsParcelCreator). */
public final class Params extends AbstractSafeParcelable {
  final ArrayList<Integer> ints;
  final ArrayList<String> strings;
  final OptionsParcel options;
  final ArrayList<Integer> moreInts;
  final int value;

  /**
   * The raw lists are stored as passed, without copying.
   */
  Params(ArrayList ints, ArrayList strings, OptionsParcel options, ArrayList moreInts, int value) {
    this.ints = ints;
    this.strings = strings;
    this.options = options;
    this.moreInts = moreInts;
    this.value = value;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    int start = SafeParcelWriter.beginObjectHeader(parcel);
    // With writeNull false, a null list or parcelable is left out rather than written as null.
    SafeParcelWriter.writeIntegerList(parcel, 1, ints, false);
    SafeParcelWriter.writeStringList(parcel, 2, strings, false);
    // The nested OptionsParcel is written with its own header, with flags passed through.
    SafeParcelWriter.writeParcelable(parcel, 3, options, flags, false);
    SafeParcelWriter.writeIntegerList(parcel, 4, moreInts, false);
    // The int is always written, even when it is 0.
    SafeParcelWriter.writeInt(parcel, 5, value);
    SafeParcelWriter.finishObjectHeader(parcel, start);
  }
}
