package common;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs the app's small jobs: in the background, or on the main thread.
 */
public final class TaskRunner {
    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "TaskRunner");
        thread.setDaemon(true);
        return thread;
    });

    private TaskRunner() {
    }

    public static void runInBackground(Function0<Unit> task) {
        BACKGROUND.execute(task::invoke);
    }

    /** The pager animation's name for runInBackground. */
    public static void run(Function0<Unit> task) {
        runInBackground(task);
    }

    /**
     * Runs the block on the main thread: at once when called there, else posted to it.
     */
    public static void subscribeBlock(Function0<Unit> block) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            block.invoke();
        } else {
            new Handler(Looper.getMainLooper()).post(block::invoke);
        }
    }
}
