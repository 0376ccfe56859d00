package o;

/**
 * Named only as a type, with no member called (the tabs of ServiceBundle).
 */
public interface TabStore {
}
