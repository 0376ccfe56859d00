/*
 * A single-method callback that receives a Date when it is invoked.
 */
package o;

import java.util.Date;

public interface TimerCompletionCallback {
    void onTimerCompleted(Date date);
}
