/*
 * RxJava worker that runs tasks on its own ScheduledExecutorService, built from the given thread
 * factory. Each schedule path wraps the runnable through SchedulerHooks. It submits the task at
 * once when the delay is zero or less and otherwise schedules it, then hands the resulting Future
 * to the task, so disposing the task can cancel it. A rejected submission is reported to
 * SchedulerHooks.onError instead of being thrown. The disposed flag gates schedule and is set by
 * either dispose or shutdown.
 */
package o;

import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.schedulers.ScheduledDirectPeriodicTask;
import io.reactivex.internal.schedulers.ScheduledDirectTask;
import io.reactivex.internal.schedulers.ScheduledRunnable;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public class ExecutorWorker extends TaskScheduler.Worker {
   /**
    * Volatile so that a dispose on one thread is seen by schedule calls on other threads.
    */
   volatile boolean disposed;
   private final ScheduledExecutorService executor;

   public ExecutorWorker(ThreadFactory threadFactory) {
      this.executor = ExecutorFactory.create(threadFactory);
   }

   @Override
   public io.reactivex.disposables.Disposable schedule(Runnable runnable) {
      // A zero delay takes the submit branch, so the null unit is never read.
      return this.schedule(runnable, 0L, (TimeUnit)null);
   }

   @Override
   public io.reactivex.disposables.Disposable schedule(Runnable runnable, long delay, TimeUnit unit) {
      // After disposal nothing is submitted, and callers get the shared empty disposable.
      return (io.reactivex.disposables.Disposable)(this.disposed ? EmptyDisposable.INSTANCE : this.scheduleActual(runnable, delay, unit, (DisposableTracker)null));
   }

   public io.reactivex.disposables.Disposable scheduleDirect(Runnable runnable, long delay, TimeUnit unit) {
      Runnable decorated = SchedulerHooks.onSchedule(runnable);
      ScheduledDirectTask task = new ScheduledDirectTask(decorated);

      try {
         Future future;
         if (delay <= 0L) {
            future = this.executor.submit(task);
         } else {
            future = this.executor.schedule(task, delay, unit);
         }

         task.setFuture(future);
      } catch (RejectedExecutionException e) {
         SchedulerHooks.onError(e);
         return EmptyDisposable.INSTANCE;
      }

      return task;
   }

   public io.reactivex.disposables.Disposable schedulePeriodicallyDirect(Runnable runnable, long initialDelay, long period, TimeUnit unit) {
      runnable = SchedulerHooks.onSchedule(runnable);
      // scheduleAtFixedRate throws IllegalArgumentException for a period of zero or less, so that
      // case uses ImmediatePeriodicTask, which is handed the executor itself.
      if (period <= 0L) {
         ImmediatePeriodicTask periodicTask = new ImmediatePeriodicTask(runnable, this.executor);

         try {
            Future future;
            if (initialDelay <= 0L) {
               future = this.executor.submit(periodicTask);
            } else {
               future = this.executor.schedule(periodicTask, initialDelay, unit);
            }

            periodicTask.setFuture(future);
            return periodicTask;
         } catch (RejectedExecutionException e) {
            SchedulerHooks.onError(e);
            return EmptyDisposable.INSTANCE;
         }
      } else {
         ScheduledDirectPeriodicTask task = new ScheduledDirectPeriodicTask(runnable);

         try {
            task.setFuture(this.executor.scheduleAtFixedRate(task, initialDelay, period, unit));
            return task;
         } catch (RejectedExecutionException e) {
            SchedulerHooks.onError(e);
            return EmptyDisposable.INSTANCE;
         }
      }
   }

   public ScheduledRunnable scheduleActual(Runnable runnable, long delay, TimeUnit unit, DisposableTracker tracker) {
      runnable = SchedulerHooks.onSchedule(runnable);
      ScheduledRunnable scheduled = new ScheduledRunnable(runnable, tracker);
      // When the tracker refuses the task, the task is returned unsubmitted and the executor never
      // sees it.
      if (tracker != null && !tracker.add(scheduled)) {
         return scheduled;
      } else {
         Future future;
         try {
            if (delay <= 0L) {
               future = this.executor.submit((Callable)scheduled);
            } else {
               future = this.executor.schedule((Callable)scheduled, delay, unit);
            }

            scheduled.setFuture(future);
         } catch (RejectedExecutionException e) {
            // Removing the rejected task keeps the tracker from holding work that will never run;
            // the task is still returned to the caller.
            if (tracker != null) {
               tracker.remove(scheduled);
            }

            SchedulerHooks.onError(e);
         }

         return scheduled;
      }
   }

   @Override
   public void dispose() {
      if (!this.disposed) {
         this.disposed = true;
         // shutdownNow interrupts running tasks and drops queued ones, unlike shutdown below,
         // which lets already queued tasks finish.
         this.executor.shutdownNow();
      }

   }

   public void shutdown() {
      if (!this.disposed) {
         this.disposed = true;
         this.executor.shutdown();
      }

   }

   @Override
   public boolean isDisposed() {
      return this.disposed;
   }
}
