package com.google.android.gms.internal.mlkit_genai_prompt;

import android.graphics.Bitmap;
import android.net.Uri;

/**
 * Each factory fills one payload slot and passes a matching kind code as the last argument: 0
 * text, 1 bitmap, 6 function call, 7 function response, 8 document. zzim.zzz switches on zzk()
 * with these same codes.
 */
public abstract class zzif {

  zzif() {}

  public abstract int zza();

  public abstract String zzb();

  public abstract Bitmap zzc();

  public abstract Uri zzd();

  public abstract Uri zze();

  public abstract zzid zzf();

  public abstract zzie zzg();

  public abstract zzjx zzh();

  public abstract zzkb zzi();

  public abstract zzke zzj();

  public abstract int zzk();

  public static zzif zzm(int role, String text) {
    return new zzhp(role, text, null, null, null, null, null, null, null, null, 0);
  }

  public static zzif zzl(int role, Bitmap image) {
    return new zzhp(role, null, image, null, null, null, null, null, null, null, 1);
  }

  public static zzif zzn(int role, zzjx functionCall) {
    return new zzhp(
        role, null, null, null, null, null, null, functionCall, null, null, 6);
  }

  public static zzif zzo(int role, zzkb functionResponse) {
    return new zzhp(
        role, null, null, null, null, null, null, null, functionResponse, null, 7);
  }

  // Always uses role 2, whatever role is passed.
  public static zzif zzp(int role, zzke document) {
    return new zzhp(2, null, null, null, null, null, null, null, null, document, 8);
  }
}
