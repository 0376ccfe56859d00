package o;

/**
 * Discards every value, null included, and never throws.
 */
public final class NoOpConsumer implements ObjectConsumer {
  @Override
  public final void accept(Object obj) {
  }
}
