/*
 * TransactionHandler whose constructor only rejects a null transaction and stores nothing.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

final class TransactionRequest<R> implements TransactionHandler {
    public TransactionRequest(Transactions.Transaction transaction) {
        Intrinsics.checkNotNullParameter(transaction, "transaction");
    }
}
