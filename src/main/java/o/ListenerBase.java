package o;

/** What o/AuthCallback extends besides its result listener; named only as a type. */
public interface ListenerBase {
}
