/*
 * A protocol buffer lite message with a long, a repeated list, a nested zzazj message and a float,
 * each returned by a plain getter. parseFrom hands the bytes and the shared default instance to
 * GeneratedMessageLite, and the runtime calls dynamicMethod to get the schema, new messages and
 * builders.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import java.util.List;

public final class zzkk extends GeneratedMessageLite implements MessageLiteOrBuilder {
    static final zzkk DEFAULT_INSTANCE;
    private int presenceBits;
    private long zzd;
    private zzazj zzf;
    private ProtobufList zze = emptyProtobufList();
    private float zzg;

    private zzkk() {
    }

    public static zzkk parseFrom(byte[] data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return (zzkk) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
    }

    @Override
    protected final Object dynamicMethod(int op, Object arg0, Object arg1) {
        // Shifted by one, code 2 yields the schema, 3 an empty message, 4 a builder and 5 the
        // shared default.
        return switch (op - 1) {
            case 2 -> newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", zzkg.class, "", ""});
            case 3 -> new zzkk();
            case 4 -> new zzkj(null);
            case 5 -> DEFAULT_INSTANCE;
            default -> null;
        };
    }

    public final zzazj zzd() {
        // An unset nested field reads as its default instance, so callers never get null.
        return zzf == null ? zzazj.getDefaultInstance() : zzf;
    }

    public static zzkk getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final long zza() {
        return zzd;
    }

    public final List zzc() {
        return zze;
    }

    public final float zze() {
        return zzg;
    }

    static {
        // The default must be registered before parseFrom or dynamicMethod can use it.
        zzkk defaultInstance = new zzkk();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(zzkk.class, defaultInstance);
    }
}
