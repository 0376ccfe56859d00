/*
 * Declares the event store's operations: one blocking read that filters rows by type while
 * excluding given ids, plus suspending deletes and a batch insert that report their result through
 * a Kotlin Continuation.
 */
package o;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface MelvofenEventDao {
    List<MelvofenEvent> getEventsByType(String eventType, ArrayList<String> excludedIds);

    Object deleteByIdsAndTypeAndStatus(ArrayList<String> ids, String eventType, int status, Continuation<? super Integer> continuation);

    Object deleteByIdsAndType(ArrayList<String> ids, String eventType, Continuation<? super Integer> continuation);

    Object insert(List<MelvofenEvent> events, Continuation<? super Unit> continuation);
}
