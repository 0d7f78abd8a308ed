package com.google.android.gms.internal.mlkit_genai_prompt;

import java.util.List;

public final class zzkk extends zzbaa implements zzbaz {
    static final zzkk zzh;
    private int zzb;
    private long zzd;
    private zzazj zzf;
    private zzbaj zze = zzS();
    private float zzg;

    private zzkk() {
    }

    public static zzkk zzf(byte[] data, zzazm registry) throws zzbao {
        return (zzkk) zzbaa.zzT(zzh, data, registry);
    }

    @Override
    protected final Object zzb(int op, Object arg0, Object arg1) {
        return switch (op - 1) {
            case 2 -> zzQ(zzh, "", new Object[]{"", "", "", zzkg.class, "", ""});
            case 3 -> new zzkk();
            case 4 -> new zzkj(null);
            case 5 -> zzh;
            default -> null;
        };
    }

    public final zzazj zzd() {
        return zzf == null ? zzazj.zzc() : zzf;
    }

    public static zzkk zzg() {
        return zzh;
    }

    public final long zza() {
        return zzd;
    }

    public final List zzc() {
        return zze;
    }

    public final float zze() {
        return zzg;
    }

    static {
        zzkk defaultInstance = new zzkk();
        zzh = defaultInstance;
        zzbaa.zzP(zzkk.class, defaultInstance);
    }
}
