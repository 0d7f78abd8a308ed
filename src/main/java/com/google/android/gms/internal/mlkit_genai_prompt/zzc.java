/*
 * Wraps a zzd message in a builder of thirteen getter and setter pairs, six for int values and
 * seven for long values. Each getter reads the current instance directly. Each setter copies on
 * write, calls a zzd setter and returns the builder so calls chain. Builder method names differ
 * from the zzd methods they call, so check the mapping before moving a field.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

/**
 * Builder over a zzd held in this.instance. Getters read it directly, and each setter returns this so
 * calls can be chained.
 */
public final class zzc extends GeneratedMessageBuilder implements MessageLiteOrBuilder {
    /**
     * The byte[] argument is ignored, and the instance is always built from zzd.DEFAULT_INSTANCE.
     */
    zzc(byte[] unused) {
        super(zzd.DEFAULT_INSTANCE);
    }

    public final long zza() {
        // Reads skip copyOnWrite() because they leave this.instance unchanged.
        return ((zzd) this.instance).zza();
    }

    public final zzc zzb(long value) {
        // Every setter calls copyOnWrite() before writing to this.instance. Keep that order in any new setter.
        copyOnWrite();
        ((zzd) this.instance).zzp(value);
        // Returning this lets a caller chain setters, for example zzb(1L).zzd(2L).zzf(3), each
        // call writing through to the same instance.
        return this;
    }

    public final long zzc() {
        return ((zzd) this.instance).zzc();
    }

    public final zzc zzd(long value) {
        copyOnWrite();
        ((zzd) this.instance).zzq(value);
        return this;
    }

    /**
     * The zzd getters run zza, zzc, then consecutive letters from zzd to zzn, while builder
     * getters take every other letter, so from here on the names no longer match: zze reads zzd(),
     * zzg reads zze() and so on.
     */
    public final int zze() {
        return ((zzd) this.instance).zzd();
    }

    public final zzc zzf(int value) {
        copyOnWrite();
        ((zzd) this.instance).zzr(value);
        return this;
    }

    public final long zzg() {
        return ((zzd) this.instance).zze();
    }

    public final zzc zzh(long value) {
        copyOnWrite();
        ((zzd) this.instance).zzs(value);
        return this;
    }

    public final int zzi() {
        return ((zzd) this.instance).zzf();
    }

    public final zzc zzj(int value) {
        copyOnWrite();
        ((zzd) this.instance).zzt(value);
        return this;
    }

    public final long zzk() {
        return ((zzd) this.instance).zzg();
    }

    public final zzc zzl(long value) {
        copyOnWrite();
        ((zzd) this.instance).zzu(value);
        return this;
    }

    public final int zzm() {
        return ((zzd) this.instance).zzh();
    }

    public final zzc zzn(int value) {
        copyOnWrite();
        ((zzd) this.instance).zzv(value);
        return this;
    }

    public final long zzo() {
        return ((zzd) this.instance).zzi();
    }

    public final zzc zzp(long value) {
        copyOnWrite();
        ((zzd) this.instance).zzw(value);
        return this;
    }

    public final int zzq() {
        return ((zzd) this.instance).zzj();
    }

    public final zzc zzr(int value) {
        copyOnWrite();
        ((zzd) this.instance).zzx(value);
        return this;
    }

    public final long zzs() {
        return ((zzd) this.instance).zzk();
    }

    public final zzc zzt(long value) {
        copyOnWrite();
        ((zzd) this.instance).zzy(value);
        return this;
    }

    public final int zzu() {
        return ((zzd) this.instance).zzl();
    }

    public final zzc zzv(int value) {
        copyOnWrite();
        ((zzd) this.instance).zzz(value);
        return this;
    }

    public final long zzw() {
        return ((zzd) this.instance).zzm();
    }

    /**
     * Past zzz, the zzd setter names continue in upper case, zzA here and zzB below.
     */
    public final zzc zzx(long value) {
        copyOnWrite();
        ((zzd) this.instance).zzA(value);
        return this;
    }

    public final int zzy() {
        return ((zzd) this.instance).zzn();
    }

    public final zzc zzz(int value) {
        copyOnWrite();
        ((zzd) this.instance).zzB(value);
        return this;
    }

    private zzc() {
        super(null);
        // Throwing null always raises a NullPointerException, so only the byte[] constructor
        // yields a usable builder.
        throw null;
    }
}
