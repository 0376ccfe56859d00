package o;

/** The state of an o.MessageHandle, named there only as a type. */
public interface MessageState {
}
