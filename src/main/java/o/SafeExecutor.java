/*
 * Executor wrapper that hands each task to the delegate inside a SafeRunnable, so an Exception
 * thrown by the task is caught on the thread that runs it.
 */
package o;

import java.util.concurrent.Executor;

class SafeExecutor implements Executor {
   private final Executor delegate;

   SafeExecutor(Executor delegate) {
      this.delegate = delegate;
   }

   @Override
   public void execute(Runnable runnable) {
      this.delegate.execute(new SafeExecutor.SafeRunnable(runnable));
   }

   static class SafeRunnable implements Runnable {
      private final Runnable delegate;

      SafeRunnable(Runnable delegate) {
         this.delegate = delegate;
      }

      @Override
      public void run() {
         // Only Exception is caught; an Error still propagates on the delegate's thread.
         try {
            this.delegate.run();
         } catch (Exception e) {
            // Failures are reported and swallowed so they never reach the wrapped executor.
            app.Logger.error("Executor");
         }
      }
   }
}
