package app;

import java.util.concurrent.Callable;

class TimerScheduler$TimerAction$5 implements Callable<Void> {
    final TimerScheduler$TimerAction action;

    TimerScheduler$TimerAction$5(TimerScheduler$TimerAction action) {
        this.action = action;
    }

    /**
     * The handle is cancelled and cleared before the task runs. ran is set only if the task
     * returns without throwing.
     */
    public Void call() throws Exception {
        // timer is still null when this runs before setTimer was called.
        if (this.action.timer != null) {
            this.action.timer.cancel();
            this.action.timer = null;
        }
        this.action.task.run();
        this.action.ran = true;
        return null;
    }
}
