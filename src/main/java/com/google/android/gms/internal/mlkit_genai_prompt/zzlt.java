package com.google.android.gms.internal.mlkit_genai_prompt;

import android.os.RemoteException;

import java.time.Duration;

public class zzlt extends zzaz {
   private final zzba zza;
   private final zzls zzb;
   private final zzmw zzc;
   private final zzlx zzd;

   public zzlt(zzba delegate, zzls recorder, zzmw clock) {
      this.zza = delegate;
      this.zzb = recorder;
      this.zzc = clock;
      this.zzd = new zzlx(clock);
   }

   @Override
   public final void zzb(String id, long value) throws RemoteException {
      Duration executionStopTime = zzlx.zza(this.zzd, new zzlx(this.zzc));
      this.zzb.zza(executionStopTime);
      this.zza.zzb(id, value);
   }

   @Override
   public final void zzc(String id, long value) throws RemoteException {
      this.zza.zzc(id, value);
   }

   @Override
   public final void zzd(String id, int code, String detail) throws RemoteException {
      Duration executionStopTime = zzlx.zza(this.zzd, new zzlx(this.zzc));
      this.zzb.zzb(executionStopTime, code);
      this.zza.zzd(id, code, detail);
   }

   @Override
   public final void zze(String id) throws RemoteException {
      Duration executionStopTime = zzlx.zza(this.zzd, new zzlx(this.zzc));
      this.zzb.zzc(executionStopTime);
      this.zza.zze(id);
   }
}
