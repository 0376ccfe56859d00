/*
 * Creates timers through a TimerInterface and routes fired work through a CallableRunner under a
 * string tag. createTimer logs and delegates directly; postTimer wraps the task so it runs inside
 * the runner's execute; createTimerWithAction uses a TimerAction whose task cancels its own timer.
 * With a null runner, wrapped tasks never run.
 */
package app;

import java.util.concurrent.Callable;

public class TimerScheduler {
    private CallableRunner information;
    private TimerLogger logger;
    private TimerInterface timerInterface;

    static CallableRunner getInformation(TimerScheduler scheduler) {
        return scheduler.information;
    }

    public TimerScheduler(TimerLogger nativeTimeInterface, TimerInterface settlementQueue, CallableRunner callback) {
        this.timerInterface = settlementQueue;
        this.information = callback;
        this.logger = nativeTimeInterface;
    }

    public TimerHandle postTimer(Runnable runnable, int timeoutMs, String logTag) {
        class SafeRunnable implements Runnable {
            private String tag;
            private Runnable task;

            public SafeRunnable(String logTag, Runnable runnable) {
                this.tag = logTag;
                this.task = runnable;
            }

            public void run() {
                // With no CallableRunner, the posted task is dropped without running.
                if (information != null) {
                    try {
                        information.execute(new Callable<Void>() {
                            public Void call() throws Exception {
                                task.run();
                                return null;
                            }
                        }, this.tag);
                    } catch (Exception e) {
                        // Failures from execute are printed, not rethrown to the timer.
                        e.printStackTrace();
                    }
                }
            }
        }

        return this.createTimer(new SafeRunnable(logTag, runnable), timeoutMs);
    }

    public TimerHandle createTimerWithAction(Runnable runnable, int timeoutMs, String logTag) {
        TimerAction timerAction = new TimerAction(this, logTag, runnable);

        TimerHandle timer = this.createTimer(timerAction, timeoutMs);
        // The handle exists only once createTimer returns, so it is attached afterwards for the
        // task to cancel when it runs.
        timerAction.setTimer(timer);
        // The action may already have run while the timer was being created; release the timer then.
        if (timerAction.hasRun()) {
            if (timer != null) {
                timer.cancel();
                // Returning null tells the caller there is no live timer left to cancel.
                timer = null;
            }
        }
        return timer;
    }

    public TimerHandle createTimer(Runnable runnable, int timeoutMs) {
        // logger is used without a null check, so the constructor's TimerLogger must not be null.
        this.logger.log("createTimer(): calling TimerInterface.createTimer");
        return this.timerInterface.createTimer(runnable, timeoutMs);
    }
}
