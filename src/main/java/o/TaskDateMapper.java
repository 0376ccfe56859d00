package o;

import com.google.android.gms.tasks.Task;

import java.util.Date;

/**
 * Maps the results of two tasks and a date to the result of TaskResultContinuation.
 */
public interface TaskDateMapper {
    Object map(Task firstTask, Task secondTask, Date date);
}
