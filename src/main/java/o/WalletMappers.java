/*
 * Converts wallet domain values to their GraphQL counterparts: the wallet provider enum to the
 * GraphQL Wallet enum, KYC details to a KYCInfo input object, and the order type to OrderTypeEnum.
 * Each function rejects a null receiver.
 */
package o;

import com.alralin.commons.wallets.KycInfo;
import com.alralin.commons.wallets.WalletOrderType;
import com.alralin.graphql.type.KYCInfo;
import com.alralin.graphql.type.OrderTypeEnum;
import com.alralin.graphql.type.Wallet;
import kotlin.jvm.internal.Intrinsics;

public final class WalletMappers {
    public static final Wallet toGraphqlWallet(com.alralin.commons.wallets.Wallet wallet) {
        Intrinsics.checkNotNullParameter(wallet, "<this>");
        switch (wallet) {
            case MOBIKWIK:
                return Wallet.MOBIKWIK;
            case PAYTM:
                return Wallet.PAYTM;
            case PHONEPE:
                // The names differ here: PHONEPE maps to PHONEPE_WALLET and ALRALIN to
                // ALRALIN_WALLET.
                return Wallet.PHONEPE_WALLET;
            case AMAZONPAY:
                return Wallet.AMAZONPAY;
            case ALRALIN:
                return Wallet.ALRALIN_WALLET;
            // Any wallet constant without its own case maps to UNKNOWN__.
            default:
                return Wallet.UNKNOWN__;
        }
    }

    public static final KYCInfo toGraphqlKycInfo(KycInfo kycInfo) {
        Intrinsics.checkNotNullParameter(kycInfo, "<this>");
        // The constructor takes the date of birth before the PAN, so the order differs from these
        // getters.
        String firstName = kycInfo.getFirstName();
        String lastName = kycInfo.getLastName();
        String pan = kycInfo.getPan();
        String dateOfBirth = kycInfo.getDateOfBirth();
        // Mask 3 leaves the first two constructor arguments at their defaults
        return new KYCInfo(null, null, firstName, lastName, dateOfBirth, pan, 3, null);
    }

    public static final OrderTypeEnum toGraphqlOrderType(WalletOrderType walletOrderType) {
        Intrinsics.checkNotNullParameter(walletOrderType, "<this>");
        switch (walletOrderType) {
            case DEBIT:
                return OrderTypeEnum.DEBIT;
            case CREDIT:
                return OrderTypeEnum.CREDIT;
            // Any order type other than DEBIT or CREDIT maps to UNKNOWN__.
            default:
                return OrderTypeEnum.UNKNOWN__;
        }
    }
}
