package com.google.android.gms.internal.mlkit_genai_prompt;

/**
 * Immutable value holding a name, an optional description and two optional schemas. The name must
 * be non-null because equals and hashCode call its methods directly. Null nullable fields print as
 * "null".
 */
final class zzjo extends zzjz {
    private final String zza;
    private final String zzb;
    private final zzkd zzc;
    private final zzkd zzd;

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matches any zzjz through its accessors, so another subclass holding the same four values
        // compares equal.
        if (o instanceof zzjz) {
            zzjz other = (zzjz) o;
            if (this.zza.equals(other.zza())) {
                String description = this.zzb;
                if (description != null ? description.equals(other.zzb()) : other.zzb() == null) {
                    zzkd parameters = this.zzc;
                    if (parameters != null ? parameters.equals(other.zzc()) : other.zzc() == null) {
                        zzkd responseSchema = this.zzd;
                        if (responseSchema != null ? responseSchema.equals(other.zzd()) : other.zzd() == null) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int h = this.zza.hashCode() ^ 1000003;
        String description = this.zzb;
        // Each step XORs in the next field's hash (0 when null) and multiplies by 1000003,
        // wrapping on int overflow. It must fold in exactly the fields that equals compares.
        int h2 = 1000003 * ((h * 1000003) ^ (description == null ? 0 : description.hashCode()));
        zzkd parameters = this.zzc;
        int h3 = 1000003 * (h2 ^ (parameters == null ? 0 : parameters.hashCode()));
        zzkd responseSchema = this.zzd;
        return h3 ^ (responseSchema != null ? responseSchema.hashCode() : 0);
    }

    @Override
    public final String toString() {
        zzkd responseSchema = this.zzd;
        String parametersText = String.valueOf(this.zzc);
        String responseSchemaText = String.valueOf(responseSchema);
        // The capacity is only a presizing hint, and the builder grows if the text is longer.
        StringBuilder sb = new StringBuilder(parametersText.length() + responseSchemaText.length() + String.valueOf(this.zza).length() + String.valueOf(this.zzb).length() + 95);
        sb.append("FunctionDeclaration{name=");
        sb.append(this.zza);
        sb.append(", description=");
        sb.append(this.zzb);
        sb.append(", parameters=");
        sb.append(parametersText);
        sb.append(", responseSchema=");
        sb.append(responseSchemaText);
        sb.append("}");
        return sb.toString();
    }

    zzjo(String name, String description, zzkd parameters, zzkd responseSchema, byte[] unused) {
        this.zza = name;
        this.zzb = description;
        this.zzc = parameters;
        this.zzd = responseSchema;
    }

    @Override
    public final String zza() {
        return this.zza;
    }

    @Override
    public final String zzb() {
        return this.zzb;
    }

    @Override
    public final zzkd zzc() {
        return this.zzc;
    }

    @Override
    public final zzkd zzd() {
        return this.zzd;
    }
}
