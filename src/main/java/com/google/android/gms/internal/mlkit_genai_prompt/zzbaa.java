package com.google.android.gms.internal.mlkit_genai_prompt;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Base of the proto messages. Messages are built in memory; no wire format is read. */
public abstract class zzbaa {
  private static final Map<Class<?>, zzbaa> DEFAULTS = new ConcurrentHashMap<>();

  protected static void zzP(Class<?> type, zzbaa defaultInstance) {
    DEFAULTS.put(type, defaultInstance);
  }

  protected static zzbaa zzT(zzbaa defaultInstance, byte[] bytes, zzazm registry) throws zzbao {
    throw new zzbao("Parsing " + defaultInstance.getClass().getName() + " is not supported");
  }

  protected static Object zzQ(zzbaa defaultInstance, String info, Object[] objects) {
    return objects;
  }

  protected static <E> zzbaj<E> zzS() {
    return new zzbaj<>();
  }

  /** 4: a new mutable instance, 5: a builder, 6: the default instance. */
  protected abstract Object zzb(int method, Object arg0, Object arg1);
}
