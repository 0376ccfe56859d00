package o;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.Date;

/**
 * Continuation that ignores the completed task and hands the two stored tasks
 * and the date to the mapper.
 */
public final class TaskResultContinuation implements Continuation {

    public final TaskDateMapper mapper;
    public final Task firstTask;
    public final Task secondTask;
    public final Date date;

    public TaskResultContinuation(TaskDateMapper mapper, Task firstTask, Task secondTask, Date date) {
        this.mapper = mapper;
        this.firstTask = firstTask;
        this.secondTask = secondTask;
        this.date = date;
    }

    @Override
    public final Object then(Task task) throws Exception {
        // The incoming task is ignored; the mapper sees only the stored pair and date. A mapper
        // exception fails the task this continuation returns.
        return mapper.map(firstTask, secondTask, date);
    }

}
