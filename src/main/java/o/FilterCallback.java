package o;

import java.util.List;

/**
 * Hears which trigger configs' user filters hold (o.ConditionFilterTask, started by
 * TriggerConfig.execute): the valid ones first, then the others, each in the given order.
 */
public interface FilterCallback {
    void onFiltered(List<TriggerConfig> valid, List<TriggerConfig> invalid);
}
