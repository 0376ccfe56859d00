package app;

import java.util.Objects;

/**
 * The comparator of activity rows: two rows show the same content when they are equal.
 */
public class ActivityItemComparator implements ItemComparator {
    public boolean areContentsSame(ActivityItem oldItem, ActivityItem newItem) {
        return Objects.equals(oldItem, newItem);
    }
}
