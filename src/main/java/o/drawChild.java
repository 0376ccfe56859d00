package o;

/**
 * Named only as a type, with no member called (the message of dispatchDependentViewsChanged.onEvent).
 */
public interface drawChild {
}
