package com.google.android.gms.internal.mlkit_genai_prompt;

/** A function declaration: name, description, parameter and response schemas. */
public abstract class zzjz {
  public abstract String zza();

  public abstract String zzb();

  public abstract zzkd zzc();

  public abstract zzkd zzd();

  public static Builder zze() {
    return new Builder();
  }

  /** Builder of zzjz. */
  public static final class Builder {
    private String name;
    private String description;
    private zzkd parameters;
    private zzkd response;

    public Builder zza(String name) {
      this.name = name;
      return this;
    }

    public Builder zzb(String description) {
      this.description = description;
      return this;
    }

    public Builder zzc(zzkd parameters) {
      this.parameters = parameters;
      return this;
    }

    public Builder zzd(zzkd response) {
      this.response = response;
      return this;
    }

    public zzjz zze() {
      return new zzjo(name, description, parameters, response, null);
    }
  }
}
