package o;

/**
 * The callback of one query ({@code o/DefaultTaskExecutor$1} hands it to the dispatcher); named only
 * as a type.
 */
public interface QueryCallback {
}
