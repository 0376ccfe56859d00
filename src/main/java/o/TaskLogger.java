/*
 * Helpers for OkHttp task logging. log writes a fine-level line that names the queue, a padded
 * message and the task. formatDuration turns a nanosecond span into rounded µs, ms or s text,
 * right-aligned in six characters.
 */
package o;

import java.util.Arrays;
import java.util.logging.Logger;

import okhttp3.internal.concurrent.Task;
import okhttp3.internal.concurrent.TaskQueue;
import okhttp3.internal.concurrent.TaskRunner;

public final class TaskLogger {
    public static final void log(Task item, TaskQueue owner, String message) {
        doLog(item, owner, message);
    }

    private static final void doLog(Task item, TaskQueue owner, String message) {
        Logger logger = TaskRunner.Companion.getLogger();
        // The message is left-justified to 22 characters so the task names after the colon line
        // up.
        logger.fine(owner.getName$okhttp() + ' ' + String.format("%-22s", Arrays.copyOf(new Object[]{message}, 1)) + ": " + item.getName());
    }

    public static final String formatDuration(long nanos) {
        String formatted;
        // Java division truncates toward zero, so the offset is subtracted for negatives and added
        // for positives to round half away from zero. For example, -1500000 gives
        // (-2000000)/1000000 = -2, which prints as "-2 ms".
        if (nanos <= -999500000) {
            StringBuilder sb = new StringBuilder();
            sb.append((nanos - 500000000) / 1000000000);
            sb.append(" s ");
            formatted = sb.toString();
        } else if (nanos <= -999500) {
            StringBuilder sb = new StringBuilder();
            sb.append((nanos - 500000) / 1000000);
            sb.append(" ms");
            formatted = sb.toString();
        } else if (nanos <= 0) {
            StringBuilder sb = new StringBuilder();
            sb.append((nanos - 500) / 1000);
            sb.append(" µs");
            formatted = sb.toString();
        } else if (nanos < 999500) {
            StringBuilder sb = new StringBuilder();
            sb.append((nanos + 500) / 1000);
            sb.append(" µs");
            formatted = sb.toString();
        } else if (nanos < 999500000) {
            StringBuilder sb = new StringBuilder();
            sb.append((nanos + 500000) / 1000000);
            sb.append(" ms");
            formatted = sb.toString();
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append((nanos + 500000000) / 1000000000);
            // The trailing space keeps "s " two characters wide, like "ms" and "µs".
            sb.append(" s ");
            formatted = sb.toString();
        }
        // Right-aligns to width 6, so "2 ms" becomes "  2 ms".
        return String.format("%6s", Arrays.copyOf(new Object[]{formatted}, 1));
    }
}
