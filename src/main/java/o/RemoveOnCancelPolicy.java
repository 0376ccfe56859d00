/*
 * Switches on remove-on-cancel for a ScheduledThreadPoolExecutor through reflection. The setter is
 * looked up once, when the class loads. The call returns true only if the executor is a
 * ScheduledThreadPoolExecutor, the method was found and the call succeeded.
 */
package o;

import java.lang.reflect.Method;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class RemoveOnCancelPolicy {
    /**
     * Null when the lookup failed; every later call then returns false.
     */
    private static final Method setRemoveOnCancelPolicyMethod;

    static {
        Method method;
        try {
            method = ScheduledThreadPoolExecutor.class.getMethod("setRemoveOnCancelPolicy", Boolean.TYPE);
        } catch (Throwable th) {
            method = null;
        }
        setRemoveOnCancelPolicyMethod = method;
    }

    public static final boolean trySetRemoveOnCancelPolicy(Executor executor) {
        ScheduledThreadPoolExecutor scheduledThreadPoolExecutor;
        try {
            if (executor instanceof ScheduledThreadPoolExecutor) {
                scheduledThreadPoolExecutor = (ScheduledThreadPoolExecutor) executor;
            } else {
                scheduledThreadPoolExecutor = null;
            }
            if (scheduledThreadPoolExecutor == null) {
                return false;
            }
            Method method = setRemoveOnCancelPolicyMethod;
            if (method == null) {
                return false;
            }
            // Passing true asks the executor to drop cancelled tasks from its queue at once.
            method.invoke(scheduledThreadPoolExecutor, true);
            return true;
        } catch (Throwable th) {
            return false;
        }
    }
}
