package com.google.android.gms.internal.mlkit_genai_prompt;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * This parcelable value holds a type, a name and an argument Bundle.
 */
public final class zzam extends AbstractSafeParcelable {
   public static final Parcelable.Creator<zzam> CREATOR = new zzan();
   private final String zza;
   private final String zzb;
   private final Bundle zzc;
   /**
    * It is transient, so it is never parcelled. It stays null until toString first runs on a
    * non-null bundle.
    */
   private transient zzoi zzd;

   public zzam(String type, String name, Bundle argumentBundle) {
      this.zzd = null;
      this.zza = type;
      this.zzb = name;
      this.zzc = argumentBundle;
   }

   @Override
   public final String toString() {
      // The map is built once and cached. With a null bundle it stays null, so every call falls
      // through to "name()".
      zzoi arguments = this.zzd;
      if (arguments == null) {
         Bundle bundle = this.zzc;
         if (bundle != null) {
            // Lazily build and cache the readable argument map.
            zzoh builder = new zzoh();
            for (String key : bundle.keySet()) {
               zzcw valueType = zzdi.zza;
               // Keys for which zzdh.zza returns null are left out of the printed arguments.
               zzdi value = zzdh.zza(bundle, key);
               if (value != null) {
                  builder.zza(key, value);
               }
            }

            arguments = builder.zzc();
            this.zzd = arguments;
         }
      }

      // An empty bundle gives an empty map, so the output is just "name()".
      if (arguments != null && !arguments.isEmpty()) {
         String name = this.zzb;
         zzmm joiner = zzmm.zza(", ");
         String joined = zzml.zza(arguments, joiner, "=");
         // The extra 1s make room for '(' and ')'. For example, name "f" and joined "a=1" give
         // 1+1+3+1 = 6, which produces "f(a=1)".
         int capacity = String.valueOf(name).length() + 1 + joined.length() + 1;
         return new StringBuilder(capacity).append(name).append('(').append(joined).append(')').toString();
      } else {
         // String.valueOf turns a null name into "null()".
         return String.valueOf(this.zzb).concat("()");
      }
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
      // Fields are written with ids 1 to 3. Passing false means a null value is left out instead
      // of written as null.
      SafeParcelWriter.writeString(parcel, 1, this.zza, false);
      SafeParcelWriter.writeString(parcel, 2, this.zzb, false);
      SafeParcelWriter.writeBundle(parcel, 3, this.zzc, false);
      SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
   }

   public static zzal zza() {
      return new zzv();
   }
}
