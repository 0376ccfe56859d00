package o;

/** What a {@code FragmentOperation} is applied to; no member of it is called. */
public interface OperationTarget {
}
