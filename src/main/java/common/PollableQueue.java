/*
 * Redeclares poll from QueueSource so it returns a T.
 */
package common;

public interface PollableQueue<T> extends QueueSource<T> {

  @Override
  T poll();
}
