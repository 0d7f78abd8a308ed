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
public final class zzdl extends AbstractSafeParcelable {
  public static final Parcelable.Creator<zzdl> CREATOR =
      new Parcelable.Creator<zzdl>() {
        @Override
        public zzdl createFromParcel(Parcel parcel) {
          int end = SafeParcelReader.validateObjectHeader(parcel);
          String name = null;
          Bundle arguments = null;
          String id = null;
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
          return new zzdl(name, arguments, id);
        }

        @Override
        public zzdl[] newArray(int size) {
          return new zzdl[size];
        }
      };
  final String name;
  final Bundle arguments;
  final String id;

  public zzdl(String name, Bundle arguments, String id) {
    this.name = name;
    this.arguments = arguments;
    this.id = id;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    int start = SafeParcelWriter.beginObjectHeader(parcel);
    SafeParcelWriter.writeString(parcel, 1, this.name, false);
    SafeParcelWriter.writeBundle(parcel, 2, this.arguments, false);
    SafeParcelWriter.writeString(parcel, 3, this.id, false);
    SafeParcelWriter.finishObjectHeader(parcel, start);
  }

  /** As the client reads it: the arguments as strings. */
  zzjx zza() {
    Map<String, zzjv> args = new HashMap<>();
    for (String key : arguments.keySet()) {
      args.put(key, zzjv.zzi(arguments.getString(key)));
    }
    return zzjx.zzd().zza(name).zzb(id).zzc(args).zzd();
  }
}
