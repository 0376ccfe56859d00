package o;

/**
 * An element of the lists that ListDiffListener.onListDiff compares; no member of it is called.
 */
public class ListEntry {
}
