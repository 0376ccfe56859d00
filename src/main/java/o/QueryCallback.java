package o;

/**
 * The callback of one query ({@code o/QueryDispatchTask} hands it to the dispatcher); named only
 * as a type.
 */
public interface QueryCallback {
}
