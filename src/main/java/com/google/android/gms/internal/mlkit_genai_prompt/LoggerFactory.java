/*
 * Caches one Logger per library name, shared across the process.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class LoggerFactory {
  private static final Map<String, Logger> LOGGERS = new ConcurrentHashMap<>();

  static Logger getLoggerInstance(String library) {
    // ConcurrentHashMap makes creation atomic, and a null name throws NullPointerException.
    return LOGGERS.computeIfAbsent(library, Logger::new);
  }
}
