package o;

/** The status of an o.MessageHandle, named there only as a type. */
public interface DimenRes {
}
