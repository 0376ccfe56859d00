package o;

/**
 * The goal row's "see all goals" click listener (o/PriorityGoalRowFactory); named only as a type.
 */
public interface GoalClickListener {
}
