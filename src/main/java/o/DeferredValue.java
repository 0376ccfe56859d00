/*
 * Result of a Task that exposes its value or error and accepts a receiver.
 */
package o;

public interface DeferredValue<T> extends Task {
  T getValue();

  Object then(ValueReceiver<? super T> fun);

  Throwable getError();

}
