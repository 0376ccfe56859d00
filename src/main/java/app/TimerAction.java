/*
 * Runnable fired by a timer from createTimerWithAction: it hands a TimerActionTask to the
 * scheduler's CallableRunner under its tag, and does nothing if there is no runner.
 */
package app;

class TimerAction implements Runnable {
    final TimerScheduler scheduler;
    Runnable task;
    /**
     * ran and timer are written by TimerActionTask and read back by createTimerWithAction.
     */
    volatile boolean ran = false;
    private String tag;
    volatile TimerHandle timer = null;

    public TimerAction(TimerScheduler scheduler, String tag, Runnable runnable) {
        this.scheduler = scheduler;
        this.tag = tag;
        this.task = runnable;
    }

    public void setTimer(TimerHandle timer) {
        this.timer = timer;
    }

    public boolean hasRun() {
        return this.ran;
    }

    public void run() {
        if (TimerScheduler.getInformation(this.scheduler) != null) {
            try {
                TimerScheduler.getInformation(this.scheduler).execute(new TimerActionTask(this), this.tag);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
