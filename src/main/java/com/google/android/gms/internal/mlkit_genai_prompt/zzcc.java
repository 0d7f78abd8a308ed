package com.google.android.gms.internal.mlkit_genai_prompt;

import android.graphics.Bitmap;

/**
 * Builder for zzcd. Subclasses supply the message through zzi, and zzj checks it before returning
 * it.
 */
public abstract class zzcc {
    /**
     * The type from zze() selects which value must be non-null. Types outside 0 to 8 are rejected.
     */
    public final zzcd zzj() {
        zzcd newMessage = zzi();
        switch (newMessage.zze()) {
            case 0:
                // getClass() serves only as a null check here: a null value for the chosen type
                // throws NullPointerException.
                newMessage.zzc().getClass();
                break;
            case 1:
                newMessage.zzd().getClass();
                break;
            case 2:
                newMessage.zzf().getClass();
                break;
            case 3:
                newMessage.zzg().getClass();
                break;
            case 4:
                newMessage.zzm().getClass();
                break;
            case 5:
                newMessage.zzl().getClass();
                break;
            case 6:
                newMessage.zzh().getClass();
                break;
            case 7:
                newMessage.zzi().getClass();
                break;
            case 8:
                newMessage.zzj().getClass();
                // Type 8 also requires role 2. Any other role throws IllegalArgumentException.
                if (newMessage.zzb() != 2) {
                    int role = newMessage.zzb();
                    int length = String.valueOf(role).length();
                    // 57 is the length of the fixed text, and length adds the digits of the role.
                    // Role 7 gives a capacity of 58. This is only a sizing hint.
                    StringBuilder sb = new StringBuilder(length + 57);
                    sb.append("Tools can only be set for SYSTEM messages, but got role: ");
                    sb.append(role);
                    throw new IllegalArgumentException(sb.toString());
                }
                break;
            default:
                int type = newMessage.zze();
                int length2 = String.valueOf(type).length();
                // 14 is the length of "Unknown type: ". Type 12 gives a capacity of 16.
                StringBuilder sb2 = new StringBuilder(length2 + 14);
                sb2.append("Unknown type: ");
                sb2.append(type);
                throw new IllegalStateException(sb2.toString());
        }
        return newMessage;
    }

    public abstract zzcc zza(int value);

    public abstract zzcc zzb(String value);

    public abstract zzcc zzc(Bitmap bitmap);

    public abstract zzcc zzd(int value);

    public abstract zzcc zze(boolean value);

    public abstract zzcc zzf(zzdl value);

    public abstract zzcc zzg(zzam value);

    public abstract zzcc zzh(zzdr value);

    /**
     * Returns the unchecked message. zzj validates what this returns.
     */
    abstract zzcd zzi();
}
