/*
 * Sends wallet operations either to a screen flow or to a per-wallet handler. Link and charge
 * build an intent through WalletActivity.Companion.createIntent and start it for a result. Unlink,
 * OTP, KYC OTP, auto order, auto debit and fetch details build a WalletHandler from the Wallet
 * enum with createLayout and call the matching sub-handler. If the wallet has no handler, or
 * (except for fetch details) no sub-handler for the operation, they report FE005 to the listener.
 * autoDebit uses canAutoDebit to choose between the two paths. Static overloads that take an int
 * flags argument null out selected arguments before delegating, and the bit meanings differ per
 * method.
 */
package o;

import android.app.Activity;

import com.alralin.commons.ErrorResult;
import com.alralin.commons.ExtensionsKt;
import com.alralin.commons.PaymentResult;
import com.alralin.commons.Response;
import com.alralin.commons.ResponseListener;
import com.alralin.commons.constants.Constants;
import com.alralin.commons.wallets.DreamXWalletInfo;
import com.alralin.commons.wallets.SendOtpResult;
import com.alralin.commons.wallets.UnlinkResult;
import com.alralin.commons.wallets.Wallet;
import com.alralin.commons.wallets.WalletDetails;
import com.alralin.commons.wallets.WalletOrderType;
import com.alralin.wallets.WalletActivity;
import com.alralin.wallets.models.RalleNia;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class WalletActions {
    /**
     * Single shared instance. The constructor is private, so the instance methods are reached
     * through this field, while the static overloads need no instance.
     */
    public static final WalletActions INSTANCE = new WalletActions();

    private WalletActions() { }

    /**
     * Starts WalletActivity in RalleNia.LINK_ACCOUNT mode with no items, sub-merchant or amount.
     * The result comes back to activity's onActivityResult under requestCode.
     */
    public final void linkAccount(
            Activity activity,
            int requestCode,
            Wallet wallet,
            String base64Request,
            String checksum
    ) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(wallet, "wallet");
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");

        // 384 is 0x100 + 0x80, the two bits that null amount and subMerchantID. Both are already
        // null here, so this ends up as the nine-argument call with the same values.
        startWalletActivity(
                activity, requestCode, base64Request, checksum,
                RalleNia.LINK_ACCOUNT, wallet, null,
                null, null, 384
        );
    }

    // Applies the defaults for the arguments whose bits are set in flags.
    public static void charge(
            WalletActions ratio,
            Activity activity,
            int requestCode,
            String subMerchantID,
            Wallet wallet,
            String base64Request,
            String checksum,
            List items,
            Double amount,
            int flags
    ) {
        // Bit 4 drops subMerchantID. autoDebit passes exactly 4, so its fallback charge sends no
        // sub-merchant but keeps the amount.
        if ((flags & 4) != 0) {
            subMerchantID = null;
        }
        // Bit 0x80 drops amount, so createIntent receives null for it.
        if ((flags & 0x80) != 0) {
            amount = null;
        }
        charge(activity, requestCode, subMerchantID, wallet, base64Request, checksum, items, amount);
    }

    /**
     * Starts WalletActivity in RalleNia.CHARGE mode. Only activity, wallet, base64Request and
     * checksum are checked; items, subMerchantID and amount may be null and go straight into the
     * intent. No listener is involved, and the outcome arrives as the activity result for
     * requestCode.
     */
    public static void charge(
            Activity activity,
            int requestCode,
            String subMerchantID,
            Wallet wallet,
            String base64Request,
            String checksum,
            List<String> items,
            Double amount
    ) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(wallet, "wallet");
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");

        startWalletActivity(
                activity, requestCode, base64Request, checksum,
                RalleNia.CHARGE, wallet, items,
                subMerchantID, amount
        );
    }

    /**
     * Runs the in-process debit through the wallet's AutoDebitHandler. It is reached only from
     * autoDebit after canAutoDebit returned true, so wallet has already been checked as non-null.
     */
    private final void startAutoDebit(
            Activity activity,
            int requestCode,
            Wallet wallet,
            double amount,
            String base64Request,
            String checksum,
            List<String> items,
            ResponseListener<PaymentResult> autoDebitListener
    ) {
        // Calls the private createLayout directly, so no flag defaults apply. The primitive amount
        // is boxed and items are copied into an ArrayList.
        WalletHandler layout = createLayout(
                activity, requestCode, wallet, amount,
                base64Request, checksum, items == null ? null : new ArrayList<>(items)
        );

        // found stays null unless a handler ran. A wallet that falls to the default branch in
        // createLayout gives a null layout, and a handler without auto debit support gives a null
        // getAutoDebitHandler. Both cases end in the FE005 error below.
        Unit found = null;
        if(layout != null) {
            AutoDebitHandler setup = layout.getAutoDebitHandler();
            if(setup != null) {
                setup.debit(autoDebitListener);
                found = Unit.INSTANCE;
            }
        }

        if(found == null) {
            String message = Constants.ErrorMessages.INSTANCE.unsupported(
                    "AutoDebit", wallet.name()
            );
            // The error goes to the listener directly on the calling thread, before this method
            // returns.
            autoDebitListener.onEvent(new Response.Error(new ErrorResult("FE005", message)));
        }
    }

    public final void unlinkWallet(
            Wallet wallet,
            String base64Request,
            String checksum,
            ResponseListener<UnlinkResult> unlinkWalletListener
    ) {
        Intrinsics.checkNotNullParameter(wallet, "wallet");
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(unlinkWalletListener, "unlinkWalletListener");

        // Flags 75 is 0x40 + 8 + 2 + 1, so items, amount, requestCode and activity are all nulled.
        // They are already null here, which means the handler is built from wallet, base64Request
        // and checksum only, and no activity is needed.
        WalletHandler layout = createLayout(
                this,
                null,
                null,
                wallet,
                null,
                base64Request,
                checksum,
                null,
                75
        );
        Unit found = null;
        if (layout != null) {
            // Unlinking goes through the handler's getPreLayout. A null result means this wallet
            // has no unlink support here.
            UnlinkHandler preSetup = layout.getPreLayout();
            if (preSetup != null) {
                preSetup.unlink(unlinkWalletListener);
                found = Unit.INSTANCE;
            }
        }
        if (found == null) {
            String message = Constants.ErrorMessages.INSTANCE.unsupported(
                    "Unlink", wallet.name()
            );
            unlinkWalletListener.onEvent(new Response.Error(new ErrorResult("FE005", message)));
        }
    }

    public final void sendOtp(
            Wallet wallet,
            String mobileNumber,
            String base64Request,
            String checksum,
            boolean resend,
            ResponseListener<SendOtpResult> sendOtpListener
    ) {
        Intrinsics.checkNotNullParameter(wallet, "wallet");
        Intrinsics.checkNotNullParameter(mobileNumber, "mobileNumber");
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(sendOtpListener, "sendOtpListener");

        WalletHandler layout = createLayout(
                this,
                null,
                null,
                wallet,
                null,
                base64Request,
                checksum,
                null,
                75
        );
        Unit found = null;
        if (layout != null) {
            // sendOtp and verifyOtp both use the OtpHandler from getCustomSupport, so a wallet
            // whose handler returns null gets FE005 from both operations.
            OtpHandler customSupport = layout.getCustomSupport();
            if (customSupport != null) {
                // mobileNumber and resend are passed on unchanged, and the result comes back as
                // SendOtpResult on sendOtpListener.
                customSupport.sendOtp(mobileNumber, resend, sendOtpListener);
                found = Unit.INSTANCE;
            }
        }
        if (found == null) {
            String message = Constants.ErrorMessages.INSTANCE.unsupported(
                    "Sending OTP", wallet.name()
            );
            sendOtpListener.onEvent(new Response.Error(new ErrorResult("FE005", message)));
        }
    }

    public final void verifyOtp(
            Wallet wallet,
            String otp,
            String validateToken,
            String base64Request,
            String checksum,
            ResponseListener<WalletDetails> verifyOtpListener
    ) {
        Intrinsics.checkNotNullParameter(wallet, "wallet");
        Intrinsics.checkNotNullParameter(otp, "otp");
        Intrinsics.checkNotNullParameter(validateToken, "validateToken");
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(verifyOtpListener, "verifyOtpListener");

        WalletHandler layout = createLayout(
                this,
                null,
                null,
                wallet,
                null,
                base64Request,
                checksum,
                null,
                75
        );

        Unit found = null;
        if (layout != null) {
            OtpHandler customSupport = layout.getCustomSupport();
            if (customSupport != null) {
                // otp and validateToken are passed on unchanged. Success comes back as
                // WalletDetails on verifyOtpListener.
                customSupport.verifyOtp(otp, validateToken, verifyOtpListener);
                found = Unit.INSTANCE;
            }
        }

        if (found == null) {
            String message = Constants.ErrorMessages.INSTANCE.unsupported(
                    "Verifying OTP", wallet.name()
            );
            verifyOtpListener.onEvent(new Response.Error(new ErrorResult("FE005", message)));
        }
    }

    public final void verifyOtpWithKyc(
            Wallet wallet,
            String otp,
            String validateToken,
            String base64Request,
            String checksum,
            DreamXWalletInfo dreamXWalletInfo,
            ResponseListener<WalletDetails> verifyOtpListener
    ) {
        Intrinsics.checkNotNullParameter(wallet, "wallet");
        Intrinsics.checkNotNullParameter(otp, "otp");
        Intrinsics.checkNotNullParameter(validateToken, "validateToken");
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(dreamXWalletInfo, "dreamXWalletInfo");
        Intrinsics.checkNotNullParameter(verifyOtpListener, "verifyOtpListener");

        WalletHandler layout = createLayout(
                this,
                null,
                null,
                wallet,
                null,
                base64Request,
                checksum,
                null,
                75
        );

        Unit found = null;

        if (layout != null) {
            // Uses getKycOtpHandler, which is separate from the OtpHandler that verifyOtp uses. A
            // wallet can therefore support one verify path and not the other. dreamXWalletInfo is
            // checked above and forwarded as is.
            KycOtpHandler preSetup = layout.getKycOtpHandler();
            if (preSetup != null) {
                preSetup.verifyOtp(otp, validateToken, dreamXWalletInfo, verifyOtpListener);
                found = Unit.INSTANCE;
            }
        }
        if (found == null) {
            String message = Constants.ErrorMessages.INSTANCE.unsupported(
                    "Verifying OTP With KYC", wallet.name()
            );
            verifyOtpListener.onEvent(new Response.Error(new ErrorResult("FE005", message)));
        }
    }


    // Applies the defaults for the arguments whose bits are set in flags.
    public static void autoOrder(
            WalletActions ratio,
            Activity activity,
            Integer requestCode,
            String base64Request,
            String checksum,
            Wallet wallet,
            WalletOrderType orderType,
            ResponseListener autoOrderListener,
            int flags
    ) {
        // Bit 1 drops activity and bit 2 drops requestCode. The target autoOrder accepts both as
        // null.
        if ((flags & 1) != 0) {
            activity = null;
        }
        if ((flags & 2) != 0) {
            requestCode = null;
        }
        // Unlike the static charge overload, this one delegates through the passed instance,
        // because the target autoOrder is an instance method.
        ratio.autoOrder(activity, requestCode, base64Request, checksum, wallet, orderType, autoOrderListener);
    }

    public final void autoOrder(
            Activity activity,
            Integer requestCode,
            String base64Request,
            String checksum,
            Wallet wallet,
            WalletOrderType orderType,
            ResponseListener<PaymentResult> autoOrderListener
    ) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(wallet, "wallet");
        Intrinsics.checkNotNullParameter(orderType, "orderType");
        Intrinsics.checkNotNullParameter(autoOrderListener, "autoOrderListener");

        // Flags 72 is 0x40 + 8, so only items and amount are nulled and activity and requestCode
        // pass through. Only the Mobikwik and AlraLin handlers receive those two, so for the other
        // wallets they are dropped.
        WalletHandler layout = createLayout(
                this,
                activity,
                requestCode,
                wallet,
                null,
                base64Request,
                checksum,
                null,
                72
        );
        Unit found = null;
        if (layout != null) {
            // The order type and listener go to the handler's AutoOrderHandler. If it returns
            // null, the listener gets FE005 below.
            AutoOrderHandler autoOrder = layout.getAutoOrderHandler();
            if (autoOrder != null) {
                autoOrder.placeOrder(orderType, autoOrderListener);
                found = Unit.INSTANCE;
            }
        }
        if (found == null) {
            String message = Constants.ErrorMessages.INSTANCE.unsupported(
                    "Auto Order", wallet.name()
            );
            autoOrderListener.onEvent(new Response.Error(new ErrorResult("FE005", message)));
        }
    }

    public final void fetchDetails(
            String base64Request,
            String checksum,
            Wallet wallet,
            ResponseListener<WalletDetails> listener
    ) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(wallet, "wallet");
        Intrinsics.checkNotNullParameter(listener, "listener");

        WalletHandler layout = createLayout(
                this,
                null,
                null,
                wallet,
                null,
                base64Request,
                checksum,
                null,
                75
        );
        // For a wallet with no handler, the listener gets FE005, as in the other operations.
        if (layout != null) {
            // fetchDetails lives on WalletHandler itself, so any wallet that has a handler gets
            // the call, with no sub-handler check. base64Request and checksum are passed again
            // even though the handler was built with them.
            layout.fetchDetails(base64Request, checksum, listener);
        } else {
            String message = Constants.ErrorMessages.INSTANCE.unsupported(
                    "Fetch Details", wallet.name()
            );
            listener.onEvent(new Response.Error(new ErrorResult("FE005", message)));
        }
    }

    // Applies the defaults for the arguments whose bits are set in flags.
    static WalletHandler createLayout(
            WalletActions ratio,
            Activity activity,
            Integer requestCode,
            Wallet wallet,
            Double amount,
            String base64Request,
            String checksum,
            List items,
            int flags
    ) {
        // Bit 1 drops activity, 2 drops requestCode, 8 drops amount and 0x40 drops items. For
        // example, 75 (0x40 + 8 + 2 + 1) nulls all four, while 72 (0x40 + 8) keeps activity and
        // requestCode.
        if ((flags & 1) != 0) {
            activity = null;
        }
        if ((flags & 2) != 0) {
            requestCode = null;
        }
        if ((flags & 8) != 0) {
            amount = (Double)null;
        }
        if ((flags & 0x40) != 0) {
            items = null;
        }
        return createLayout(
                activity, requestCode, wallet, amount,
                base64Request, checksum, items
        );
    }

    private static WalletHandler createLayout(
            Activity activity,
            Integer requestCode,
            Wallet wallet,
            Double amount,
            String base64Request,
            String checksum,
            List<String> items
    ) {
        // wallet must be non-null, because a switch on a null enum throws NullPointerException;
        // the public methods that reach this point check it first. Wallets not listed fall to
        // default and return null, which callers report as FE005.
        switch (wallet) {
            case PHONEPE:
                return createPhonePeLayout(base64Request, checksum, items, amount);
            case AMAZONPAY:
                return createAmazonPayLayout(base64Request, checksum, items, amount);
            case PAYTM:
                return createPaytmLayout(base64Request, checksum, items, amount);
            case MOBIKWIK:
                // Only Mobikwik and AlraLin receive activity and requestCode.
                return createMobikwikLayout(activity, requestCode, base64Request, checksum, items, amount);
            case ALRALIN:
                // items is cast to ArrayList here and in each factory below, so it must be null or
                // an ArrayList. startAutoDebit's copy meets this, and every other caller passes
                // null through flag 0x40.
                return new AlraLinWalletHandler(
                        activity,
                        requestCode,
                        base64Request,
                        checksum,
                        (ArrayList<String>) items,
                        null,
                        amount
                );
            default:
                return null;
        }
    }

    private static AmazonPayWalletHandler createAmazonPayLayout(
            String base64Request,
            String checksum,
            List<String> items,
            Double amount
    ) {
        return new AmazonPayWalletHandler(
                base64Request,
                checksum,
                (ArrayList<String>) items,
                amount
        );
    }

    private static PaytmWalletHandler createPaytmLayout(
            String base64Request,
            String checksum,
            List<String> items,
            Double amount
    ) {
        return new PaytmWalletHandler(
                base64Request,
                checksum,
                (ArrayList<String>) items,
                amount
        );
    }

    /**
     * The Mobikwik handler takes activity and requestCode first, then a null in the fifth position
     * between checksum and items.
     */
    private static MobikwikWalletHandler createMobikwikLayout(
            Activity activity,
            Integer requestCode,
            String base64Request,
            String checksum,
            List<String> items,
            Double amount
    ) {
        return new MobikwikWalletHandler(
                activity,
                requestCode,
                base64Request,
                checksum,
                null,
                (ArrayList<String>) items,
                amount
        );
    }

    private static PhonePeWalletHandler createPhonePeLayout(
            String base64Request,
            String checksum,
            List<String> items,
            Double amount
    ) {
        return new PhonePeWalletHandler(
                base64Request,
                checksum,
                (ArrayList<String>) items,
                amount
        );
    }

    // Applies the defaults for the arguments whose bits are set in flags.
    static void startWalletActivity(
            Activity activity,
            int requestCode,
            String base64Request,
            String checksum,
            RalleNia ralleNia,
            Wallet wallet,
            List items,
            String subMerchantID,
            Double amount,
            int flags
    ) {
        // Bit 0x80 drops subMerchantID and bit 0x100 drops amount, and linkAccount's 384 sets
        // both. These bits differ from charge's flags, where 4 and 0x80 drop those same arguments.
        if ((flags & 0x80) != 0) {
            subMerchantID = null;
        }
        if ((flags & 0x100) != 0) {
            amount = null;
        }
        startWalletActivity(
                activity, requestCode, base64Request, checksum,
                ralleNia, wallet, items,
                subMerchantID, amount
        );
    }

    private static void startWalletActivity(
            Activity activity,
            int requestCode,
            String base64Request,
            String checksum,
            RalleNia ralleNia,
            Wallet wallet,
            List<String> items,
            String subMerchantID,
            Double amount
    ) {
        WalletActivity.Companion launcher = WalletActivity.Companion;
        // Starting for a result returns the outcome of the wallet flow to activity's
        // onActivityResult with requestCode. createIntent puts the mode, wallet and payment
        // arguments into the intent.
        activity.startActivityForResult(
                WalletActivity.Companion.createIntent(
                        activity,
                        base64Request,
                        checksum,
                        ralleNia,
                        wallet,
                        items,
                        subMerchantID,
                        amount
                ), requestCode
        );
    }

    public final void autoDebit(
            Wallet wallet,
            Activity activity,
            int requestCode,
            String base64Request,
            String checksum,
            List<String> items,
            double amount,
            ResponseListener<PaymentResult> autoDebitListener
    ) {
        Intrinsics.checkNotNullParameter(wallet, "wallet");
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(autoDebitListener, "autoDebitListener");

        // requiredAmount is the amount in the auth model that asAuthModel reads from
        // base64Request, and it is compared with the amount argument.
        boolean canAutoDebit = canAutoDebit(wallet, amount, ExtensionsKt.asAuthModel(base64Request).getAmount());

        if (canAutoDebit) {
            // For example, PHONEPE with amount 100 against a required 100, or MOBIKWIK with any
            // amount, takes the in-process debit.
            startAutoDebit(activity, requestCode, wallet, amount, base64Request, checksum, items, autoDebitListener);
        } else {
            // Fallback path: for example, PAYTM with 50 against a required 100, or AMAZONPAY with
            // any amount. Flags 4 nulls only subMerchantID, so the boxed amount is kept.
            // autoDebitListener is never called on this path, and the outcome arrives as the
            // activity result for requestCode instead.
            charge(this, activity, requestCode, null, wallet, base64Request, checksum, items, amount, 4);
        }
    }

    /**
     * AMAZONPAY always gets false. Mobikwik and AlraLin always get true. For other wallets amount
     * must reach requiredAmount: 100 against 100 gives true, 50 against 100 gives false.
     */
    private static boolean canAutoDebit(Wallet wallet, double amount, double requiredAmount) {
        if (wallet == Wallet.AMAZONPAY) {
            return false;
        }
        return amount >= requiredAmount || wallet == Wallet.MOBIKWIK || wallet == Wallet.ALRALIN;
    }
}
