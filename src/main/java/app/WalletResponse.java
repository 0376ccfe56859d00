/*
 * Holds a wallet's status as eight nullable boxed fields: flags for link, eligibility, account
 * existence and transaction possibility, a balance, credit and debit limits, and a channel string.
 * All eight take part in toString, hashCode and equals, in the same order, which differs from
 * declaration order.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

public final class WalletResponse {
    private Double balance;
    private Boolean isEligible;
    /**
     * Has no getter here; it is reached only through toString, hashCode and equals.
     */
    private String walletChannel;
    private Boolean isLinked;
    private Boolean transactionPossible;
    private Double creditLimit;
    private Double debitLimit;
    private Boolean accountExist;

    /**
     * Getters return the boxed values as stored, so any of them may be null.
     */
    public final Boolean getIsLinked() {
        return this.isLinked;
    }

    public final Boolean getTransactionPossible() {
        return this.transactionPossible;
    }

    public final Double getBalance() {
        return this.balance;
    }

    public final Boolean getAccountExist() {
        return this.accountExist;
    }

    public final Boolean getIsEligible() {
        return this.isEligible;
    }

    public final Double getCreditLimit() {
        return this.creditLimit;
    }

    public final Double getDebitLimit() {
        return this.debitLimit;
    }

    public String toString() {
        return "WalletResponse(isLinked=" + this.isLinked + ", transactionPossible=" + this.transactionPossible + ", balance=" + this.balance + ", walletChannel=" + this.walletChannel + ", accountExist=" + this.accountExist + ", isEligible=" + this.isEligible + ", creditLimit=" + this.creditLimit + ", debitLimit=" + this.debitLimit + ")";
    }

    /**
     * Folds the fields as h = 31*h + hash, null as 0, starting from isLinked and ending with
     * debitLimit. If only accountExist is set, to Boolean.FALSE with hash 1237, the result is 1237
     * * 31^3 = 36851467.
     */
    public int hashCode() {
        int i = 0;
        int hashCode = (this.isLinked == null ? 0 : this.isLinked.hashCode()) * 31;
        int hashCode2 = this.transactionPossible == null ? 0 : this.transactionPossible.hashCode();
        hashCode2 = ((hashCode + hashCode2) * 31) + (this.balance == null ? 0 : this.balance.hashCode());
        hashCode = ((((hashCode2 * 31) + (this.walletChannel == null ? 0 : this.walletChannel.hashCode())) * 31) + (this.accountExist == null ? 0 : this.accountExist.hashCode())) * 31;
        hashCode2 = this.isEligible == null ? 0 : this.isEligible.hashCode();
        hashCode = ((((hashCode + hashCode2) * 31) + (this.creditLimit == null ? 0 : this.creditLimit.hashCode())) * 31) + (this.debitLimit != null ? this.debitLimit.hashCode() : i);
        return hashCode;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WalletResponse)) {
            return false;
        }
        WalletResponse walletResponse = (WalletResponse) obj;
        if (!Intrinsics.areEqual(this.isLinked, walletResponse.isLinked)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.transactionPossible, walletResponse.transactionPossible)) {
            return false;
        }
        // Double fields go through Double.equals, which compares bit patterns: 0.0 and -0.0
        // differ, while two NaN values are equal.
        if (!Intrinsics.areEqual(this.balance, walletResponse.balance)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.walletChannel, (Object) walletResponse.walletChannel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.accountExist, walletResponse.accountExist)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isEligible, walletResponse.isEligible)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.creditLimit, walletResponse.creditLimit)) {
            return false;
        }
        // Returns the last comparison directly; a null on both sides counts as equal.
        return Intrinsics.areEqual(this.debitLimit, walletResponse.debitLimit);
    }
}
