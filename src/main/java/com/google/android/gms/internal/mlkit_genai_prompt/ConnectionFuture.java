/*
 * Future completed from outside through set or setException. The overrides only make
 * AbstractFuture's protected setters callable; the first completion wins, and later calls return
 * false.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import com.google.common.util.concurrent.AbstractFuture;

/** Settable future of one connection attempt. */
final class ConnectionFuture extends AbstractFuture<Object> {
  static ConnectionFuture create() {
    return new ConnectionFuture();
  }

  @Override
  public boolean set(Object value) {
    return super.set(value);
  }

  @Override
  public boolean setException(Throwable error) {
    return super.setException(error);
  }
}
