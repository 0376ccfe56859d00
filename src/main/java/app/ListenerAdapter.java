/*
 * Adapts a key and listener pair to a consumer: each accept ignores its argument and passes the
 * stored key and listener to ResponseHandler.handle.
 */
package app;

import com.alralin.commons.ResponseListener;

import o.ThrowingConsumer;

public final class ListenerAdapter implements ThrowingConsumer {
  public final String key;
  public final ResponseListener listener;

  public ListenerAdapter(String key, ResponseListener responseListener) {
    this.key = key;
    this.listener = responseListener;
  }

  @Override
  public final void accept(Object obj) {
    ResponseHandler.handle(this.key, this.listener);
  }
}
