package o;

/** The result of a call that gives nothing back. */
public final class VoidResult {
    private VoidResult() {
    }
}
