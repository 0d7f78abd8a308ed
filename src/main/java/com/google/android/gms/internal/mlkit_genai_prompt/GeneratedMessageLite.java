package com.google.android.gms.internal.mlkit_genai_prompt;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Base of the proto messages. Messages are built in memory; no wire format is read. */
public abstract class GeneratedMessageLite {
  private static final Map<Class<?>, GeneratedMessageLite> DEFAULTS = new ConcurrentHashMap<>();

  protected static void registerDefaultInstance(Class<?> type, GeneratedMessageLite defaultInstance) {
    DEFAULTS.put(type, defaultInstance);
  }

  protected static GeneratedMessageLite parseFrom(GeneratedMessageLite defaultInstance, byte[] bytes, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
    throw new InvalidProtocolBufferException("Parsing " + defaultInstance.getClass().getName() + " is not supported");
  }

  protected static Object newMessageInfo(GeneratedMessageLite defaultInstance, String info, Object[] objects) {
    return objects;
  }

  protected static <E> ProtobufList<E> emptyProtobufList() {
    return new ProtobufList<>();
  }

  /** 4: a new mutable instance, 5: a builder, 6: the default instance. */
  protected abstract Object dynamicMethod(int method, Object arg0, Object arg1);
}
