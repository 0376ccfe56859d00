/*
 * Base for a named unit of work run on an okhttp TaskQueue. It records its queue, an exclusive
 * flag and a next execution time that callers read and set. Subclasses supply runOnce.
 */
package o;

import okhttp3.internal.concurrent.TaskQueue;

public abstract class QueueTask {
  private TaskQueue queue;
  
  private long nextExecuteAt;
  
  private final boolean exclusive;
  
  private final String name;
  
  public QueueTask(String name, boolean exclusive) {
    Checks.checkNotNull(name, "name");
    this.name = name;
    this.exclusive = exclusive;
    // Stays -1 until setNextExecuteAt is called.
    this.nextExecuteAt = -1L;
  }
  
  // Bit 2 of the mask selects the default (true) for exclusive.
  public QueueTask(String name, boolean exclusive, int defaultsMask) {
    // Mask 2 or 3 forces exclusive to true; mask 1 or 0 keeps the passed value.
    this(name, (defaultsMask & 2) != 0 ? true : exclusive);
  }
  
  public final String getName() {
    return this.name;
  }
  
  public final boolean isExclusive() {
    return this.exclusive;
  }
  
  public final TaskQueue getQueue() {
    return this.queue;
  }
  
  public final long getNextExecuteAt() {
    return this.nextExecuteAt;
  }
  
  public final void setNextExecuteAt(long nextExecuteAt) {
    this.nextExecuteAt = nextExecuteAt;
  }
  
  public final void setQueue(TaskQueue queue) throws Throwable {
    Checks.checkNotNull(queue, "queue");
    TaskQueue current = this.queue;
    // Setting the same queue again does nothing. A task binds to at most one queue, and nothing in
    // this class resets the field to null.
    if (current == queue)
      return; 
    if (current != null)
      throw new IllegalStateException("task is in multiple queues");
    this.queue = queue;
  }
  
  @Override
  public String toString() {
    return this.name;
  }
  
  public abstract long runOnce();
}
