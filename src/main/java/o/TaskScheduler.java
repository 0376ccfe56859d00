package o;

import io.reactivex.Scheduler;

/**
 * RxJava's Scheduler, as the Rx classes of o/ name it (o/ExecutorWorker is a
 * TaskScheduler.Worker, that is a Scheduler.Worker).
 */
public abstract class TaskScheduler extends Scheduler {
}
