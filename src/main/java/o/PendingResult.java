/*
 * A Future that is also a ResultTarget of the same result type.
 */
package o;

import java.util.concurrent.Future;

public interface PendingResult<R> extends Future<R>, ResultTarget<R> {
}
