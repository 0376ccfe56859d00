package o;

/**
 * Base of CursorObserver; no member of it is called.
 */
public class BaseCursorObserver {
}
