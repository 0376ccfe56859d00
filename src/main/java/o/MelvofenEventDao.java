package o;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;

/**
 * Methods taking a continuation return Object through it; getEventsByType returns its list
 * directly.
 */
public interface MelvofenEventDao {
    List<MelvofenEvent> getEventsByType(String eventType, ArrayList<String> excludedIds);

    Object deleteByIdsAndTypeAndStatus(ArrayList<String> ids, String eventType, int status, performFiltering<? super Integer> continuation);

    Object deleteByIdsAndType(ArrayList<String> ids, String eventType, performFiltering<? super Integer> continuation);

    Object insert(List<MelvofenEvent> events, performFiltering<? super Unit> continuation);
}
