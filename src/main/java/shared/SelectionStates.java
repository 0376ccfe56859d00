/*
 * Holds four distinct marker objects for selection states and one shared SelectionSequence, all
 * created once when the class loads and handed out by static getters.
 */
package shared;

public final class SelectionStates {
    /**
     * Each marker is its own object, so callers can tell states apart by reference.
     */
    private static final Object notSelected = new StateMarker("NOT_SELECTED");
    private static final Object alreadySelected = new StateMarker("ALREADY_SELECTED");
    private static final Object undecided = new StateMarker("UNDECIDED");
    private static final Object resumed = new StateMarker("RESUMED");

    public static final Object getResumed() {
        return resumed;
    }

    private static final SelectionSequence sequence = new SelectionSequence();

    public static final SelectionSequence getSequence() {
        return sequence;
    }

    public static final Object getUndecided() {
        return undecided;
    }

    public static final Object getNotSelected() {
        return notSelected;
    }

    public static final Object getAlreadySelected() {
        return alreadySelected;
    }
}
