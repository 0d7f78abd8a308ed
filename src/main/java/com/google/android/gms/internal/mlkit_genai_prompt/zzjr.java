package com.google.android.gms.internal.mlkit_genai_prompt;

import java.util.List;
import java.util.Map;

/**
 * Builder for zzjs. dataType is the only required property, and every other field may stay null.
 */
final class zzjr extends zzkc {
    // set to 1 once the required data type has been given
    private byte zzt;
    private int zza;
    private String zzb;
    private String zzc;
    private Boolean zzg;
    private zzkd zzh;
    private Long zzi;
    private Long zzj;
    private Double zzk;
    private Double zzl;
    private Long zzm;
    private Long zzn;
    private String zzo;
    private Long zzq;
    private Long zzr;
    private String zzs;
    private zzoi zzd;
    private zzof zze;
    private zzof zzf;
    private zzof zzp;

    @Override
    public final zzkc zzd(Map map) {
        this.zzd = zzoi.zzd(map);
        return this;
    }

    @Override
    public final zzkc zze(List list) {
        this.zze = zzof.zzq(list);
        return this;
    }

    @Override
    public final zzkc zzf(List list) {
        this.zzf = zzof.zzq(list);
        return this;
    }

    @Override
    public final zzkc zzp(List list) {
        this.zzp = zzof.zzq(list);
        return this;
    }

    @Override
    public final zzkd zzt() {
        // An int field alone cannot mark "unset" because 0 is a storable value. That is why zza(0)
        // still counts as given.
        if (this.zzt != 1) {
            throw new IllegalStateException("Missing required properties: dataType");
        }
        // The order must match the zzjs constructor, with zzp placed after zzo. Several
        // neighbouring parameters share the type Long or Double, so a swap would still compile.
        return new zzjs(this.zza, this.zzb, this.zzc, this.zzd, this.zze, this.zzf, this.zzg, this.zzh, this.zzi, this.zzj, this.zzk, this.zzl, this.zzm, this.zzn, this.zzo, this.zzp, this.zzq, this.zzr, this.zzs, null);
    }

    @Override
    public final zzkc zza(int type) {
        this.zza = type;
        this.zzt = 1;
        return this;
    }

    @Override
    public final zzkc zzb(String format) {
        this.zzb = format;
        return this;
    }

    @Override
    public final zzkc zzc(String description) {
        this.zzc = description;
        return this;
    }

    @Override
    public final zzkc zzg(Boolean nullable) {
        this.zzg = nullable;
        return this;
    }

    @Override
    public final zzkc zzh(zzkd items) {
        this.zzh = items;
        return this;
    }

    @Override
    public final zzkc zzi(Long value) {
        this.zzi = value;
        return this;
    }

    @Override
    public final zzkc zzj(Long value) {
        this.zzj = value;
        return this;
    }

    @Override
    public final zzkc zzk(Double minimum) {
        this.zzk = minimum;
        return this;
    }

    @Override
    public final zzkc zzl(Double maximum) {
        this.zzl = maximum;
        return this;
    }

    @Override
    public final zzkc zzm(Long minLength) {
        this.zzm = minLength;
        return this;
    }

    @Override
    public final zzkc zzn(Long maxLength) {
        this.zzn = maxLength;
        return this;
    }

    @Override
    public final zzkc zzo(String pattern) {
        this.zzo = pattern;
        return this;
    }

    @Override
    public final zzkc zzq(Long minProperties) {
        this.zzq = minProperties;
        return this;
    }

    @Override
    public final zzkc zzr(Long maxProperties) {
        this.zzr = maxProperties;
        return this;
    }

    @Override
    public final zzkc zzs(String title) {
        this.zzs = title;
        return this;
    }
}
