/*
 * Holds thirteen numeric values as a lite protobuf message, each with a public getter and a
 * package-private setter. Every setter stores its value and sets its own bit in presenceBits, so
 * the bits record which fields were explicitly set. The getters return the stored value whether or
 * not its bit is set. The protobuf runtime reaches the class through dynamicMethod and the
 * registered DEFAULT_INSTANCE, and parseFrom decodes bytes against that default.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

public final class zzd extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /**
     * This is created before the static block below registers it, because static initializers run
     * in textual order; if it were moved after that block, null would be registered.
     */
    static final zzd DEFAULT_INSTANCE = new zzd();
    // Presence bits for the fields set below.
    private int presenceBits;
    private long zzd;
    private long zze;
    private int zzf;
    private long zzg;
    private int zzh;
    private long zzi;
    private int zzj;
    private long zzk;
    private int zzl;
    private long zzm;
    private int zzn;
    private long zzo;
    private int zzp;

    private zzd() {
    }

    /**
     * Getters return 0 for a field that was never set, which is the Java default, and they never
     * consult presenceBits.
     */
    public final long zza() {
        return this.zzd;
    }

    public final long zzc() {
        return this.zze;
    }

    public final int zzd() {
        return this.zzf;
    }

    public final long zze() {
        return this.zzg;
    }

    public final int zzf() {
        return this.zzh;
    }

    public final long zzg() {
        return this.zzi;
    }

    public final int zzh() {
        return this.zzj;
    }

    public final long zzi() {
        return this.zzk;
    }

    public final int zzj() {
        return this.zzl;
    }

    public final long zzk() {
        return this.zzm;
    }

    public final int zzl() {
        return this.zzn;
    }

    public final long zzm() {
        return this.zzo;
    }

    public final int zzn() {
        return this.zzp;
    }

    /**
     * Each setter sets one bit, from 1, 2 and 4 up to 4096, one per field in declaration order;
     * calling zzp then zzr leaves presenceBits at 1 | 4 = 5.
     */
    final void zzp(long value) {
        this.presenceBits |= 1;
        this.zzd = value;
    }

    final void zzq(long value) {
        this.presenceBits |= 2;
        this.zze = value;
    }

    final void zzr(int value) {
        this.presenceBits |= 4;
        this.zzf = value;
    }

    final void zzs(long value) {
        this.presenceBits |= 8;
        this.zzg = value;
    }

    final void zzt(int value) {
        this.presenceBits |= 16;
        this.zzh = value;
    }

    final void zzu(long value) {
        this.presenceBits |= 32;
        this.zzi = value;
    }

    final void zzv(int value) {
        this.presenceBits |= 64;
        this.zzj = value;
    }

    final void zzw(long value) {
        this.presenceBits |= 128;
        this.zzk = value;
    }

    final void zzx(int value) {
        this.presenceBits |= 256;
        this.zzl = value;
    }

    final void zzy(long value) {
        this.presenceBits |= 512;
        this.zzm = value;
    }

    final void zzz(int value) {
        this.presenceBits |= 1024;
        this.zzn = value;
    }

    final void zzA(long value) {
        this.presenceBits |= 2048;
        this.zzo = value;
    }

    final void zzB(int value) {
        this.presenceBits |= 4096;
        this.zzp = value;
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(zzd.class, DEFAULT_INSTANCE);
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // The method code is shifted down by one before matching. Shifted values 2 to 5 return
        // message layout info, a fresh empty instance, a new zzc builder, or the shared default,
        // and any other value returns null.
        switch (method - 1) {
            case 2:
                Object[] objects = {"", "", "", "", "", "", "", "", "", "", "", "", "", ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new zzd();
            case 4:
                return new zzc(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static zzd parseFrom(byte[] bytes, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return (zzd) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, registry);
    }
}
