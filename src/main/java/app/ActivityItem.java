package app;

/**
 * A row of an activity list that ActivityDiffCallback compares; rows are the same item when they are equal.
 */
public class ActivityItem {
}
