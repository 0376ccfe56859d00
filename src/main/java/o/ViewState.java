package o;

/**
 * State of a view: its binding, and whether it is active.
 */
interface ViewState {
    StateBinding getBinding();

    boolean isActive();
}
