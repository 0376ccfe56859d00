package o;

/**
 * A unit of asynchronous work.
 */
public interface Task {
}
