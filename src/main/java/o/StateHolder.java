/*
 * Mutable holder for one ControllerState, set at construction and replaceable through setState.
 */
package o;

public class StateHolder {
    public ControllerState state;

    public StateHolder(ControllerState state) {
        this.state = state;
    }

    public ControllerState getState() {
        return state;
    }

    public void setState(ControllerState state) {
        this.state = state;
    }
}
