package o;

import io.reactivex.Scheduler;

/**
 * RxJava's Scheduler under the name the tree's Rx copies use (o/ExecutorWorker is a
 * TaskScheduler.Worker, that is a Scheduler.Worker).
 */
public abstract class TaskScheduler extends Scheduler {
}
