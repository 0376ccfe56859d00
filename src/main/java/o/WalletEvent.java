/*
 * Models the events of a wallet flow as nested subclasses of one abstract base. Idle, Dismissed
 * and Ignored carry no data and each exists as a single shared INSTANCE. The other events carry
 * WalletDetails, a PaymentResult or loading-sheet settings, and define equals, hashCode and
 * toString over those fields. As a result, data-less events compare by identity, and data events
 * compare by value even when they are different objects.
 */
package o;

import com.alralin.commons.PaymentResult;
import com.alralin.commons.wallets.WalletDetails;
import kotlin.jvm.internal.Intrinsics;

public abstract class WalletEvent {
    /**
     * Private, so the only way to reach it is through the byte constructor below.
     */
    private WalletEvent() {
    }

    /**
     * Every nested event passes 0. The byte is never read and only selects this overload.
     */
    public WalletEvent(byte marker) {
        this();
    }

    /**
     * Its private constructor makes INSTANCE the only Idle, so the inherited identity equals is
     * enough to compare it.
     */
    public static final class Idle extends WalletEvent {
        public static final Idle INSTANCE = new Idle();

        private Idle() {
            super((byte) 0);
        }
    }

    /**
     * Carries a required WalletDetails; two instances are equal exactly when their details are
     * equal.
     */
    public static final class JitActivated extends WalletEvent {
        private final WalletDetails walletDetails;

        public JitActivated(WalletDetails walletDetails) {
            super((byte) 0);
            // Rejecting null here lets hashCode call walletDetails.hashCode without a guard.
            Intrinsics.checkNotNullParameter(walletDetails, "walletDetails");
            this.walletDetails = walletDetails;
        }

        public final WalletDetails getWalletDetails() {
            return this.walletDetails;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof JitActivated)) {
                return false;
            }
            JitActivated other = (JitActivated) obj;
            if (!Intrinsics.areEqual(this.walletDetails, other.walletDetails)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.walletDetails.hashCode();
        }

        @Override
        public String toString() {
            return "JitActivated(walletDetails=" + this.walletDetails + ')';
        }
    }

    /**
     * Same shape as JitActivated, but the instanceof check in equals keeps an OtpVerified from
     * ever equalling a JitActivated with the same details.
     */
    public static final class OtpVerified extends WalletEvent {
        private final WalletDetails walletDetails;

        public OtpVerified(WalletDetails walletDetails) {
            super((byte) 0);
            // Null details fail here, which keeps hashCode safe from a null dereference.
            Intrinsics.checkNotNullParameter(walletDetails, "walletDetails");
            this.walletDetails = walletDetails;
        }

        public final WalletDetails getWalletDetails() {
            return this.walletDetails;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof OtpVerified)) {
                return false;
            }
            OtpVerified other = (OtpVerified) obj;
            if (!Intrinsics.areEqual(this.walletDetails, other.walletDetails)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.walletDetails.hashCode();
        }

        @Override
        public String toString() {
            return "OtpVerified(walletDetails=" + this.walletDetails + ')';
        }
    }

    /**
     * Data-less event that, like Idle, exists only as its INSTANCE.
     */
    public static final class Dismissed extends WalletEvent {
        public static final Dismissed INSTANCE = new Dismissed();

        private Dismissed() {
            super((byte) 0);
        }
    }

    /**
     * Asks to show or hide a loading sheet. Unlike the other data events, its message and title
     * are optional and may be null.
     */
    public static final class ToggleLoadingBottomSheet extends WalletEvent {
        private final boolean shouldShow;
        private final String loadingMessage;
        private final String loadingTitle;

        public ToggleLoadingBottomSheet(boolean shouldShow, String loadingMessage, String loadingTitle) {
            super((byte) 0);
            this.shouldShow = shouldShow;
            this.loadingMessage = loadingMessage;
            this.loadingTitle = loadingTitle;
        }

        // Bits 2 and 4 of defaultsMask leave loadingMessage and loadingTitle unset.
        public ToggleLoadingBottomSheet(boolean shouldShow, String loadingMessage, String loadingTitle, int defaultsMask) {
            // With mask 6 (2|4), both strings become null, giving (shouldShow, null, null). With
            // mask 2, only the message is nulled and the title is kept. shouldShow is always taken
            // as passed.
            this(shouldShow, (defaultsMask & 2) != 0 ? null : loadingMessage, (defaultsMask & 4) != 0 ? null : loadingTitle);
        }

        public final String getLoadingTitle() {
            return this.loadingTitle;
        }

        public final boolean isShouldShow() {
            return this.shouldShow;
        }

        public final String getLoadingMessage() {
            return this.loadingMessage;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ToggleLoadingBottomSheet)) {
                return false;
            }
            ToggleLoadingBottomSheet other = (ToggleLoadingBottomSheet) obj;
            if (this.shouldShow != other.shouldShow) {
                return false;
            }
            // areEqual makes two null messages, or two null titles, count as equal.
            if (!Intrinsics.areEqual((Object) this.loadingMessage, (Object) other.loadingMessage)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.loadingTitle, (Object) other.loadingTitle)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int shouldShowHash = this.shouldShow ? 1 : 0;
            String loadingMessage = this.loadingMessage;
            // A null string contributes 0. For example, shouldShow true with a null message and a
            // null title hashes to (1*31+0)*31+0 = 961.
            int messageHash = loadingMessage == null ? 0 : loadingMessage.hashCode();
            String loadingTitle = this.loadingTitle;
            return ((shouldShowHash * 31) + messageHash) * 31 + (loadingTitle != null ? loadingTitle.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "ToggleLoadingBottomSheet(shouldShow=" + this.shouldShow + ", loadingMessage=" + this.loadingMessage + ", loadingTitle=" + this.loadingTitle + ')';
        }
    }

    /**
     * Carries a required PaymentResult; equality and hashing depend only on it.
     */
    public static final class UserAcknowledged extends WalletEvent {
        private final PaymentResult paymentResult;

        public UserAcknowledged(PaymentResult paymentResult) {
            super((byte) 0);
            // The null check lets hashCode use paymentResult without a guard.
            Intrinsics.checkNotNullParameter(paymentResult, "paymentResult");
            this.paymentResult = paymentResult;
        }

        public final PaymentResult getPaymentResult() {
            return this.paymentResult;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof UserAcknowledged)) {
                return false;
            }
            UserAcknowledged other = (UserAcknowledged) obj;
            if (!Intrinsics.areEqual(this.paymentResult, other.paymentResult)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.paymentResult.hashCode();
        }

        @Override
        public String toString() {
            return "UserAcknowledged(paymentResult=" + this.paymentResult + ')';
        }
    }

    /**
     * Data-less event that, like Idle and Dismissed, exists only as its INSTANCE.
     */
    public static final class Ignored extends WalletEvent {
        public static final Ignored INSTANCE = new Ignored();

        private Ignored() {
            super((byte) 0);
        }
    }

    /**
     * Pairs a required PaymentResult with WalletDetails that is not null-checked, so the details
     * may be absent.
     */
    public static final class WalletCreated extends WalletEvent {
        private final PaymentResult paymentResult;
        private final WalletDetails walletDetails;

        public WalletCreated(PaymentResult paymentResult, WalletDetails walletDetails) {
            super((byte) 0);
            Intrinsics.checkNotNullParameter(paymentResult, "paymentResult");
            this.paymentResult = paymentResult;
            // Stored as given, possibly null; equals, hashCode and toString each handle that case.
            this.walletDetails = walletDetails;
        }

        public final PaymentResult getPaymentResult() {
            return this.paymentResult;
        }

        public final WalletDetails getWalletDetails() {
            return this.walletDetails;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof WalletCreated)) {
                return false;
            }
            WalletCreated other = (WalletCreated) obj;
            if (!Intrinsics.areEqual(this.paymentResult, other.paymentResult)) {
                return false;
            }
            // areEqual treats null details on both sides as equal, and null against non-null as
            // unequal.
            if (!Intrinsics.areEqual(this.walletDetails, other.walletDetails)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int hashCode = this.paymentResult.hashCode();
            WalletDetails walletDetails = this.walletDetails;
            // Null details add 0, so an event with result hash r and no details hashes to r*31.
            return (hashCode * 31) + (walletDetails == null ? 0 : walletDetails.hashCode());
        }

        @Override
        public String toString() {
            // Absent details print as null.
            return "WalletCreated(paymentResult=" + this.paymentResult + ", walletDetails=" + this.walletDetails + ')';
        }
    }
}
