package com.google.android.gms.internal.mlkit_genai_prompt;

/**
 * Builder over a zzd held in this.zza. Getters read it directly, and each setter returns this so
 * calls can be chained.
 */
public final class zzc extends zzazv implements zzbaz {
    /**
     * The byte[] argument is ignored, and the instance is always built from zzd.zzq.
     */
    zzc(byte[] unused) {
        super(zzd.zzq);
    }

    public final long zza() {
        return ((zzd) this.zza).zza();
    }

    public final zzc zzb(long value) {
        // Every setter calls zzB() before writing to this.zza. Keep that order in any new setter.
        zzB();
        ((zzd) this.zza).zzp(value);
        return this;
    }

    public final long zzc() {
        return ((zzd) this.zza).zzc();
    }

    public final zzc zzd(long value) {
        zzB();
        ((zzd) this.zza).zzq(value);
        return this;
    }

    public final int zze() {
        return ((zzd) this.zza).zzd();
    }

    public final zzc zzf(int value) {
        zzB();
        ((zzd) this.zza).zzr(value);
        return this;
    }

    public final long zzg() {
        return ((zzd) this.zza).zze();
    }

    public final zzc zzh(long value) {
        zzB();
        ((zzd) this.zza).zzs(value);
        return this;
    }

    public final int zzi() {
        return ((zzd) this.zza).zzf();
    }

    public final zzc zzj(int value) {
        zzB();
        ((zzd) this.zza).zzt(value);
        return this;
    }

    public final long zzk() {
        return ((zzd) this.zza).zzg();
    }

    public final zzc zzl(long value) {
        zzB();
        ((zzd) this.zza).zzu(value);
        return this;
    }

    public final int zzm() {
        return ((zzd) this.zza).zzh();
    }

    public final zzc zzn(int value) {
        zzB();
        ((zzd) this.zza).zzv(value);
        return this;
    }

    public final long zzo() {
        return ((zzd) this.zza).zzi();
    }

    public final zzc zzp(long value) {
        zzB();
        ((zzd) this.zza).zzw(value);
        return this;
    }

    public final int zzq() {
        return ((zzd) this.zza).zzj();
    }

    public final zzc zzr(int value) {
        zzB();
        ((zzd) this.zza).zzx(value);
        return this;
    }

    public final long zzs() {
        return ((zzd) this.zza).zzk();
    }

    public final zzc zzt(long value) {
        zzB();
        ((zzd) this.zza).zzy(value);
        return this;
    }

    public final int zzu() {
        return ((zzd) this.zza).zzl();
    }

    public final zzc zzv(int value) {
        zzB();
        ((zzd) this.zza).zzz(value);
        return this;
    }

    public final long zzw() {
        return ((zzd) this.zza).zzm();
    }

    public final zzc zzx(long value) {
        zzB();
        ((zzd) this.zza).zzA(value);
        return this;
    }

    public final int zzy() {
        return ((zzd) this.zza).zzn();
    }

    public final zzc zzz(int value) {
        zzB();
        ((zzd) this.zza).zzB(value);
        return this;
    }

    /**
     * Always throws NullPointerException through throw null, so this constructor can never produce
     * an instance.
     */
    private zzc() {
        super(null);
        throw null;
    }
}
