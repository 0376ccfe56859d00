/*
 * Holds no state; the private constructor leaves INSTANCE as the one instance this class creates.
 */
package o;

public final class StateListState {
    public static final StateListState INSTANCE = new StateListState();

    private StateListState() {
    }
}
