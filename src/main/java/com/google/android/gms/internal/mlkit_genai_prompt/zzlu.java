package com.google.android.gms.internal.mlkit_genai_prompt;

import java.lang.reflect.Method;

abstract class zzlu {
    abstract Class zza();
    abstract Class zzb();
    abstract Method zzc();
    abstract Method zzd();
    abstract Method zze();
    abstract Method zzf();
    abstract Method zzg();
    abstract Method zzh();
    abstract Method zzi();
}
