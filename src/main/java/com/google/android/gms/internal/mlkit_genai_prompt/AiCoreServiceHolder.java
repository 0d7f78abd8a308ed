/*
 * Immutable pair of a service and the connection state it came with. It is created only through
 * of(), and both getters return exactly what was passed in.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

/** A connected service and the state of its connection. */
final class AiCoreServiceHolder {
  private final AiCoreService service;
  private final ConnectionState state;

  private AiCoreServiceHolder(AiCoreService service, ConnectionState state) {
    this.service = service;
    this.state = state;
  }

  static AiCoreServiceHolder of(AiCoreService service, ConnectionState state) {
    return new AiCoreServiceHolder(service, state);
  }

  AiCoreService getService() {
    return service;
  }

  ConnectionState getConnectionState() {
    return state;
  }
}
