package o;

/**
 * The state that a ViewDelegate holds; no member of it is called.
 */
public class DelegateState {
}
