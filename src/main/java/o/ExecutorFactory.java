/*
 * Supplies Executors taken from ExecutorModule, a single shared factory instance, and scheduled
 * executors built by RxJava's pool factory. getExecutor, get and createExecutor all call
 * provideExecutor on each use. If provideExecutor returns null, checkNotNull throws a
 * NullPointerException carrying the message below.
 */
package o;

import java.util.concurrent.Executor;

public final class ExecutorFactory implements ExecutorProvider {

   @Override
   public Object getExecutor() {
      return get();
   }

   public static ExecutorFactory getInstance() {
      // The holder class creates the instance on first use, and only once.
      return InstanceHolder.INSTANCE;
   }

   public static Executor get() {
      return createExecutor();
   }

   /** A one-thread scheduled executor of the given threads, as RxJava's schedulers make them. */
   public static java.util.concurrent.ScheduledExecutorService create(java.util.concurrent.ThreadFactory threadFactory) {
      return io.reactivex.internal.schedulers.SchedulerPoolFactory.create(threadFactory);
   }

   public static Executor createExecutor() {
      return dagger.internal.Preconditions.checkNotNull(ExecutorModule.provideExecutor(), "Cannot return null from a non-@Nullable @Provides method");
   }

   static final class InstanceHolder {
      private static final ExecutorFactory INSTANCE = new ExecutorFactory();
   }
}
