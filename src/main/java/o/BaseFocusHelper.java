package o;

/**
 * Base of ChildActionHelper; no member of it is called.
 */
public class BaseFocusHelper {
}
