package com.google.android.gms.internal.mlkit_genai_prompt;

import android.os.Bundle;
import java.util.Map;

/** A function call: name, id and arguments. */
public final class zzjx {
  private final String name;
  private final String id;
  private final Map<String, zzjv> args;

  private zzjx(String name, String id, Map<String, zzjv> args) {
    this.name = name;
    this.id = id;
    this.args = args;
  }

  public static Builder zzd() {
    return new Builder();
  }

  public String zza() {
    return name;
  }

  public String zzb() {
    return id;
  }

  public Map<String, zzjv> zzc() {
    return args;
  }

  /** As sent to AiCore: the arguments as strings. */
  public zzdl zze() {
    Bundle bundle = new Bundle();
    for (Map.Entry<String, zzjv> e : args.entrySet()) {
      bundle.putString(e.getKey(), e.getValue().toString());
    }
    return new zzdl(name, bundle, id);
  }

  /** Builder of zzjx. */
  public static final class Builder {
    private String name;
    private String id;
    private Map<String, zzjv> args = zzoi.zzd(java.util.Collections.emptyMap());

    public Builder zza(String name) {
      this.name = name;
      return this;
    }

    public Builder zzb(String id) {
      this.id = id;
      return this;
    }

    public Builder zzc(Map<String, zzjv> args) {
      this.args = zzoi.zzd(args);
      return this;
    }

    public zzjx zzd() {
      return new zzjx(name, id, args);
    }
  }
}
