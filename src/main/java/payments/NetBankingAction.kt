/*
 * Stores a bank option and a nullable-String listener until invoked; invoke runs ensureOpen, then
 * NetBankingGateway.fetchBankOption with the payload, checksum, option and listener.
 */
package payments

import com.alralin.commons.ResponseListener

internal class NetBankingAction(
    private val base64: String,
    private val checkSum: String,
    private val bankOption: String,
    private val listener: ResponseListener<String?>
) : Function0<Unit> {
    override fun invoke() {
        ensureOpen()
        NetBankingGateway.fetchBankOption(base64, checkSum, bankOption,listener)
    }
}
