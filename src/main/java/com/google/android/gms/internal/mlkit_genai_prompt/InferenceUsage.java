/*
 * A SafeParcelable usage record that InferenceUsageCreator builds from 68 values in parcel order.
 * writeToParcel emits the status code alone as field 1, so reading its output back gives the
 * creator's defaults for every other field, for example -1 for field 31 and "unknown" for field
 * 43.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import android.os.Parcel;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** Usage of an inference (read by InferenceUsageCreator); only its first field, the status code, is kept. */
public final class InferenceUsage extends AbstractSafeParcelable {
  private final int statusCode;

  /**
   * Arguments follow the creator's order, which has no field 49. So p2 to p48 hold fields 2 to 48,
   * then p49 holds field 50 and so on, up to p68 holding field 69.
   */
  InferenceUsage(
      int statusCode,
      int p2,
      int p3,
      int p4,
      long p5,
      int p6,
      int p7,
      int p8,
      long p9,
      long p10,
      long p11,
      long p12,
      long p13,
      long p14,
      int p15,
      int p16,
      int p17,
      int p18,
      boolean p19,
      int p20,
      long p21,
      double p22,
      double p23,
      int p24,
      float p25,
      byte[] p26,
      int p27,
      int p28,
      long p29,
      long p30,
      int p31,
      int p32,
      int p33,
      int p34,
      int p35,
      int p36,
      int p37,
      int p38,
      long p39,
      long p40,
      int[] p41,
      int p42,
      String p43,
      byte[] p44,
      int p45,
      long p46,
      byte[] p47,
      int p48,
      long[] p49,
      long p50,
      long p51,
      int p52,
      int p53,
      long p54,
      long p55,
      byte[] p56,
      byte[] p57,
      long p58,
      int p59,
      long p60,
      int p61,
      long p62,
      long p63,
      byte[] p64,
      int p65,
      int p66,
      int p67,
      int p68) {
    this.statusCode = statusCode;
  }

  public int getStatusCode() {
    return statusCode;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    int start = SafeParcelWriter.beginObjectHeader(parcel);
    SafeParcelWriter.writeInt(parcel, 1, statusCode);
    SafeParcelWriter.finishObjectHeader(parcel, start);
  }
}
