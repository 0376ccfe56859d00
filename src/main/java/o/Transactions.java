package o;

/** The transactions that o/TransactionRequest is made with; named only as types. */
public final class Transactions {
    private Transactions() {
    }

    /** A transaction, named only as a type. */
    public interface Transaction {
    }
}
