package com.google.android.gms.internal.mlkit_genai_prompt;

public final class zzh extends zzbaa implements zzbaz {
    static final zzh zze;
    private int zzb;
    private boolean zzd;

    static {
        zzh defaultInstance = new zzh();
        zze = defaultInstance;
        zzbaa.zzP(zzh.class, defaultInstance);
    }

    private zzh() {
    }

    public static zzh zzc(byte[] bytes, zzazm registry) throws zzbao {
        return (zzh) zzbaa.zzT(zze, bytes, registry);
    }

    @Override
    protected final Object zzb(int method, Object arg0, Object arg1) {
        int index = method - 1;
        if (index == 2) {
            Object[] fieldInfo = {"", ""};
            return zzQ(zze, "", fieldInfo);
        }
        if (index == 3) {
            return new zzh();
        }
        if (index == 4) {
            return new zzg(null);
        }
        if (index == 5) {
            return zze;
        }
        return null;
    }

    public static zzh zzd() {
        return zze;
    }

    public final boolean zza() {
        return this.zzd;
    }
}
