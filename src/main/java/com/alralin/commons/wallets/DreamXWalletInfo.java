/*
 * Holds a serializable, immutable wallet snapshot with a required KYC record, a boolean flag and
 * an optional winnings amount. The main constructor rejects a null kycInfo, and the bitmask
 * constructor fills in defaults before delegating to it.
 */
package com.alralin.commons.wallets;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DreamXWalletInfo implements Serializable {

    private final KycInfo kycInfo;
    private final boolean withJit;
    /**
     * Boxed so it can be null, which is also its default.
     */
    private final Double d11Winnings;

    public DreamXWalletInfo(
            KycInfo kycInfo,
            boolean withJit,
            Double d11Winnings
    ) {
        Intrinsics.checkNotNullParameter(kycInfo, "kycInfo");

        this.kycInfo = kycInfo;
        this.withJit = withJit;
        this.d11Winnings = d11Winnings;
    }

    // Default-arguments constructor: set bits in i select the default values.
    public DreamXWalletInfo(KycInfo kycInfo, boolean withJit, Double d11Winnings, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 forces withJit to false and bit 4 forces d11Winnings to null. Bit 1 is never
        // tested, so kycInfo always passes through; for example i = 6 gives (kycInfo, false,
        // null).
        this(kycInfo, (i & 2) != 0 ? false : withJit, (i & 4) != 0 ? null : d11Winnings);
    }

    public final Double getD11Winnings() {
        return this.d11Winnings;
    }

    public final KycInfo getKycInfo() {
        return this.kycInfo;
    }

    public final boolean getWithJit() {
        return this.withJit;
    }
}
