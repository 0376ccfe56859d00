package o;

/**
 * The client session that o/HandlerCompat's executor is made with; named only as a type.
 */
public interface ClientSession {
}
