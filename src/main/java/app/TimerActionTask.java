/*
 * Cancels and clears the action's timer if one is set, runs the wrapped task, and only then marks
 * the action as run, so a throwing task leaves ran false.
 */
package app;

import java.util.concurrent.Callable;

class TimerActionTask implements Callable<Void> {
    final TimerAction action;

    TimerActionTask(TimerAction action) {
        this.action = action;
    }

    public Void call() throws Exception {
        if (this.action.timer != null) {
            this.action.timer.cancel();
            this.action.timer = null;
        }
        this.action.task.run();
        this.action.ran = true;
        return null;
    }
}
