/*
 * Callback interface whose single method, onTransact, returns a long.
 */
package common;

public interface TransactionHandler {
    long onTransact();
}
