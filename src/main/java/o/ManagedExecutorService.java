/*
 * An ExecutorService subtype that declares no methods of its own.
 */
package o;

import java.util.concurrent.ExecutorService;

public interface ManagedExecutorService extends ExecutorService { }
