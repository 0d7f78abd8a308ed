/*
 * Protocol-buffer lite message holding one boolean, read through zza; the static block registers
 * the shared default instance that parseFrom and dynamicMethod both rely on, and dynamicMethod
 * answers the runtime's numbered requests.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

public final class zzh extends GeneratedMessageLite implements MessageLiteOrBuilder {
    static final zzh DEFAULT_INSTANCE;
    private int presenceBits;
    private boolean zzd;

    static {
        zzh defaultInstance = new zzh();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(zzh.class, defaultInstance);
    }

    private zzh() {
    }

    public static zzh parseFrom(byte[] bytes, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return (zzh) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, registry);
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Shifts the request number down by one, so a request of 4 gives index 3 and a new empty
        // message; numbers other than 3 to 6 return null.
        int index = method - 1;
        if (index == 2) {
            Object[] fieldInfo = {"", ""};
            return newMessageInfo(DEFAULT_INSTANCE, "", fieldInfo);
        }
        if (index == 3) {
            return new zzh();
        }
        if (index == 4) {
            return new zzg(null);
        }
        if (index == 5) {
            return DEFAULT_INSTANCE;
        }
        return null;
    }

    public static zzh getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final boolean zza() {
        return this.zzd;
    }
}
