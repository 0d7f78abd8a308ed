package com.google.android.gms.internal.mlkit_genai_prompt;

import java.util.List;
import java.util.Map;

public abstract class zzcv {
    public final zzcv zzv(List list) {
        return zze(list);
    }

    public abstract zzcv zza(int value);

    public abstract zzcv zzb(String value);

    public abstract zzcv zzc(String value);

    public abstract zzcv zzd(boolean value);

    abstract zzcv zze(List list);

    public abstract zzcv zzf(zzcw value);

    public abstract zzcv zzg(long value);

    public abstract zzcv zzh(long value);

    public abstract zzcv zzi(List list);

    public abstract zzcv zzj(long value);

    public abstract zzcv zzk(long value);

    public abstract zzcv zzl(double value);

    public abstract zzcv zzm(double value);

    public abstract zzcv zzn(long value);

    public abstract zzcv zzo(long value);

    public abstract zzcv zzp(String value);

    public abstract zzcv zzq(List list);

    public abstract zzcv zzr(List list);

    public abstract zzcv zzs(String value);

    public abstract zzcv zzt(Map map);

    public abstract zzcw zzu();
}
