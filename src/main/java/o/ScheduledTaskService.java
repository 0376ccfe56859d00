package o;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Joins a scheduled executor with Guava's ListeningExecutorService and adds no members of its own.
 */
public interface ScheduledTaskService extends ScheduledExecutorService, com.google.common.util.concurrent.ListeningExecutorService {
}
