package o;

/**
 * The state that a StateHolder holds; no member of it is called.
 */
public class ControllerState {
}
