package o;

final class TransactionRequest<R> implements TransactionHandler {
    public TransactionRequest(Transactions.Transaction transaction) {
        // Rejects null at construction; the transaction itself is not stored.
        NullChecks.checkNotNullParameter(transaction, "transaction");
    }
}
