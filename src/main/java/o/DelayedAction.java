package o;

/**
 * Delay action to be triggered in future.
 */
public interface DelayedAction {

    /**
     * Trigger the action with this function.
     */
    void delay(long delay);

    /**
     * cancel the action.
     */
    void cancel();
}
