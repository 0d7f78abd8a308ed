package com.google.android.gms.internal.mlkit_genai_prompt;

import java.lang.reflect.Method;

final class zzkn extends zzlu {
    private final Class zza;
    private final Class zzb;
    private final Method zzc;
    private final Method zzd;
    private final Method zze;
    private final Method zzf;
    private final Method zzg;
    private final Method zzh;
    private final Method zzi;

    zzkn(
            Class logClass,
            Class eventClass,
            Method writeMethod,
            Method newBuilderMethod,
            Method setAtomIdMethod,
            Method writeIntMethod,
            Method writeLongMethod,
            Method usePooledBufferMethod,
            Method buildMethod
    ) {
        if (logClass == null) {
            throw new NullPointerException("Null logClass");
        } else {
            this.zza = logClass;
            if (eventClass == null) {
                throw new NullPointerException("Null eventClass");
            } else {
                this.zzb = eventClass;
                if (writeMethod == null) {
                    throw new NullPointerException("Null writeMethod");
                } else {
                    this.zzc = writeMethod;
                    if (newBuilderMethod == null) {
                        throw new NullPointerException("Null newBuilderMethod");
                    } else {
                        this.zzd = newBuilderMethod;
                        if (setAtomIdMethod == null) {
                            throw new NullPointerException("Null setAtomIdMethod");
                        } else {
                            this.zze = setAtomIdMethod;
                            if (writeIntMethod == null) {
                                throw new NullPointerException("Null writeIntMethod");
                            } else {
                                this.zzf = writeIntMethod;
                                if (writeLongMethod == null) {
                                    throw new NullPointerException("Null writeLongMethod");
                                } else {
                                    this.zzg = writeLongMethod;
                                    if (usePooledBufferMethod == null) {
                                        throw new NullPointerException("Null usePooledBufferMethod");
                                    } else {
                                        this.zzh = usePooledBufferMethod;
                                        if (buildMethod == null) {
                                            throw new NullPointerException("Null buildMethod");
                                        } else {
                                            this.zzi = buildMethod;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        } else {
            if (object instanceof zzlu) {
                zzlu that = (zzlu) object;
                if (this.zza.equals(that.zza()) && this.zzb.equals(that.zzb()) && this.zzc.equals(that.zzc()) && this.zzd.equals(that.zzd()) && this.zze.equals(that.zze()) && this.zzf.equals(that.zzf()) && this.zzg.equals(that.zzg()) && this.zzh.equals(that.zzh()) && this.zzi.equals(that.zzi())) {
                    return true;
                }
            }
            return false;
        }
    }

    @Override
    public int hashCode() {
        int hash = this.zza.hashCode();
        hash = (hash ^ 1000003) * 1000003;
        hash ^= this.zzb.hashCode();
        hash = hash * 1000003 ^ this.zzc.hashCode();
        hash = hash * 1000003 ^ this.zzd.hashCode();
        hash = hash * 1000003 ^ this.zze.hashCode();
        hash = hash * 1000003 ^ this.zzf.hashCode();
        hash = hash * 1000003 ^ this.zzg.hashCode();
        hash = hash * 1000003 ^ this.zzh.hashCode();
        hash = hash * 1000003 ^ this.zzi.hashCode();
        return hash;
    }

    @Override
    public String toString() {
        String logClassString = this.zza.toString();
        String eventClassString = this.zzb.toString();
        String writeMethodString = this.zzc.toString();
        String newBuilderMethodString = this.zzd.toString();
        String setAtomIdMethodString = this.zze.toString();
        String writeIntMethodString = this.zzf.toString();
        String writeLongMethodString = this.zzg.toString();
        String usePooledBufferMethodString = this.zzh.toString();
        String buildMethodString = this.zzi.toString();
        int logClassLength = logClassString.length();
        int eventClassLength = eventClassString.length();
        int writeMethodLength = writeMethodString.length();
        int newBuilderMethodLength = newBuilderMethodString.length();
        int setAtomIdMethodLength = setAtomIdMethodString.length();
        int writeIntMethodLength = writeIntMethodString.length();
        int writeLongMethodLength = writeLongMethodString.length();
        int usePooledBufferMethodLength = usePooledBufferMethodString.length();
        return new StringBuilder(logClassLength + 40 + eventClassLength + 14
                + writeMethodLength + 19
                + newBuilderMethodLength + 18
                + setAtomIdMethodLength + 17
                + writeIntMethodLength + 18
                + writeLongMethodLength + 24
                + usePooledBufferMethodLength + 14
                + buildMethodString.length() + 1
        ).append("ReflectionContext{logClass=").append(logClassString)
                .append(", eventClass=").append(eventClassString)
                .append(", writeMethod=").append(writeMethodString)
                .append(", newBuilderMethod=").append(newBuilderMethodString)
                .append(", setAtomIdMethod=").append(setAtomIdMethodString)
                .append(", writeIntMethod=").append(writeIntMethodString)
                .append(", writeLongMethod=").append(writeLongMethodString)
                .append(", usePooledBufferMethod=").append(usePooledBufferMethodString)
                .append(", buildMethod=").append(buildMethodString)
                .append('}').toString();
    }

    @Override
    final Class zza() {
        return this.zza;
    }

    @Override
    final Class zzb() {
        return this.zzb;
    }

    @Override
    final Method zzc() {
        return this.zzc;
    }

    @Override
    final Method zzd() {
        return this.zzd;
    }

    @Override
    final Method zze() {
        return this.zze;
    }

    @Override
    final Method zzf() {
        return this.zzf;
    }

    @Override
    final Method zzg() {
        return this.zzg;
    }

    @Override
    final Method zzh() {
        return this.zzh;
    }

    @Override
    final Method zzi() {
        return this.zzi;
    }
}
