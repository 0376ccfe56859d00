package o;

/**
 * The events plug-in's goal row that its module provides (o/PriorityGoalRowFactory); named only as a type here.
 */
public interface PriorityGoalRow {
}
