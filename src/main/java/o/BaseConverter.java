package o;

/**
 * Base of CoroutineUtils; no member of it is called.
 */
public class BaseConverter {
}
