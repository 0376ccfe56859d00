package o;

/**
 * An element of the list that ListCallback.onResult receives; no member of it is called.
 */
public class ResultEntry {
}
