/*
 * ScheduledExecutorService under a local name, adding no methods.
 */
package common;

import java.util.concurrent.ScheduledExecutorService;

public interface ScheduledTaskExecutor extends ScheduledExecutorService {
}
