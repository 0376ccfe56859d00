package o;

/** What o/TransactionRequest implements; named only as a type. */
public interface TransactionHandler {
}
