package o;

/** What {@code FragmentOperation} keeps as its dispatcher; no member of it is called. */
public interface OperationDispatcher {
}
