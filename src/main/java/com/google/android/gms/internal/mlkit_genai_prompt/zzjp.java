package com.google.android.gms.internal.mlkit_genai_prompt;

import java.util.Map;

final class zzjp extends zzka {
    private String zzb;
    private zzoi zzc;
    private String zza;

    @Override
    public final zzka zza(String name) {
        // A null name is rejected when set, so the exception points at the caller and not at build
        // time.
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.zza = name;
        return this;
    }

    @Override
    public final zzka zzc(Map map) {
        this.zzc = zzoi.zzd(map);
        return this;
    }

    @Override
    public final zzkb zzd() {
        zzoi response;
        // response is assigned only when name is non-null, but the throw below covers the other
        // case. It is therefore always set at the return.
        if (this.zza == null || (response = this.zzc) == null) {
            // Collects every missing property, so with neither set the message reads "Missing
            // required properties: name response".
            StringBuilder sb = new StringBuilder();
            if (this.zza == null) {
                sb.append(" name");
            }
            if (this.zzc == null) {
                sb.append(" response");
            }
            String missing = String.valueOf(sb);
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        return new zzjq(this.zza, this.zzb, response, null);
    }

    @Override
    public final zzka zzb(String id) {
        this.zzb = id;
        return this;
    }
}
