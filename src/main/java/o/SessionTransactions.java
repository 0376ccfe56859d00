/*
 * Contract for starting transactions from one, three or five strings or from a TransactionRequest,
 * and for reporting a status from three strings; only the single-string form declares
 * PhonePeInitException.
 */
package o;

import com.phonepe.intent.sdk.api.PhonePeInitException;

public interface SessionTransactions {
    void startTransaction(String value) throws PhonePeInitException;

    void startTransaction(String first, String second, String third);

    void startTransaction(String first, String second, String third, String fourth, String fifth);

    void startTransaction(TransactionRequest request);

    void notifyStatus(String first, String second, String third);
}
