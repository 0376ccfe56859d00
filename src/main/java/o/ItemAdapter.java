package o;

/**
 * The adapter that a RemovedItem names; no member of it is called.
 */
public class ItemAdapter {
}
