package common;

import java.util.concurrent.Executor;
import java.util.logging.Level;
import java.util.logging.Logger;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds runnable/executor pairs that run once when flush is called. Pairs added after that run at
 * once.
 */
public final class ExecutorListenerList {
    private static final Logger logger =
            Logger.getLogger(ExecutorListenerList.class.getName());
    private ExecutionNode head;
    private boolean executed;

    public void addListener(Runnable runnable, Executor executor) {
        Intrinsics.checkNotNull(runnable, "Runnable was null.");
        Intrinsics.checkNotNull(executor, "Executor was null.");

        // Lock while we check state and add the new pair, so that another thread can't run the
        // list out from under us. We only add to the list if execution has not yet started.
        synchronized (this) {
            if (!executed) {
                // New pairs are prepended, so the list stays newest-first until flush reverses it.
                head = new ExecutionNode(runnable, executor, head);
                return;
            }
        }

        // Execute the runnable immediately; it may run before some of the previously added runnables.
        executeSafely(runnable, executor);
    }

    /**
     * Only the first call runs anything; later calls return at once. Listeners run outside the
     * lock, so a listener that calls addListener does not wait on it.
     */
    public void flush() {
        ExecutionNode causal;

        // Lock while we update our state so the add method above will finish adding any listeners
        // before we start to run them.
        synchronized (this) {
            if (executed) {
                return;
            }
            executed = true;

            causal = head;
            head = null;
        }

        // Reverse the list so that listeners are executed in the order they were added.
        ExecutionNode reversedList = null;
        while (causal != null) {
            ExecutionNode tmp = causal;
            causal = causal.next;
            tmp.next = reversedList;
            reversedList = tmp;
        }
        while (reversedList != null) {
            executeSafely(reversedList.runnable, reversedList.executor);
            reversedList = reversedList.next;
        }
    }

    /**
     * Only exceptions thrown by execute itself are caught here. Failures later on the executor's
     * own thread are not seen.
     */
    private static void executeSafely(
            Runnable runnable, Executor executor) {
        try {
            executor.execute(runnable);
        } catch (RuntimeException e) {
            // Log it and keep going, so a bad runnable or executor doesn't stop the others.
            logger.log(
                    Level.SEVERE,
                    "RuntimeException while executing runnable " + runnable + " with executor "
                            + executor,
                    e);
        }
    }

    static final class ExecutionNode {
        final Runnable runnable;
        final Executor executor;
        /**
         * Left mutable so flush can reverse the list in place.
         */
        ExecutionNode next;

        ExecutionNode(Runnable runnable, Executor executor, ExecutionNode next) {
            this.runnable = runnable;
            this.executor = executor;
            this.next = next;
        }
    }
}
