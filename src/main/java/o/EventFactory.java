package o;

/**
 * The events plug-in's event factory that its goal row is given (o/PriorityGoalRowFactory); named only as a type.
 */
public interface EventFactory {
}
