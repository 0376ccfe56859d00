/*
 * Static facade for wallet operations: each method null-checks its reference arguments and then
 * either delegates to AlraLin.getWallet() or starts an SDK activity for result. pay, unlink,
 * payOrAutoDebit and fetchDetails pass their arguments through unchanged. link chooses between the
 * SDK's link screen and AlraLin's link depending on the wallet, and onboard always opens the
 * onboarding screen. Methods that take a ResponseListener hand it on, while the SDK screens return
 * their results to the activity under requestCode.
 */
package internal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alralin.commons.PaymentResult;
import com.alralin.commons.ResponseListener;
import com.alralin.commons.wallets.DreamXWalletInfo;
import com.alralin.commons.wallets.UnlinkResult;
import com.alralin.commons.wallets.Wallet;
import com.alralin.commons.wallets.WalletDetails;
import com.alralin.nonui.AlraLin;
import com.alralin.ui.onboarding.WalletOnboardingActivity;
import com.alralin.ui.wallets.WalletLinkActivity;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class WalletActions {
    /**
     * Single shared instance; all members are static and the class holds no state.
     */
    public static final WalletActions INSTANCE = new WalletActions();

    private WalletActions() {
    }

    /**
     * Every argument except requestCode and loyaltyPrograms goes through Checks before the call is
     * handed to AlraLin's wallet. loyaltyPrograms is passed on as given.
     */
    public static void pay(Activity activity, int requestCode, String base64Request, String checksum, Wallet wallet, List<String> loyaltyPrograms) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(wallet, "wallet");
        // loyaltyPrograms has no null check, so a null list is passed on as it is.
        AlraLin.getWallet().pay(activity, requestCode, base64Request, checksum, wallet, loyaltyPrograms);
    }

    public static void unlink(String base64Request, String checksum, Wallet wallet, ResponseListener<UnlinkResult> unlinkWalletListener) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(wallet, "wallet");
        Intrinsics.checkNotNullParameter(unlinkWalletListener, "unlinkWalletListener");
        // The outcome is reported only through unlinkWalletListener, handed to AlraLin's wallet
        // unchanged.
        AlraLin.getWallet().unlink(base64Request, checksum, wallet, unlinkWalletListener);
    }

    /**
     * PAYTM, MOBIKWIK, PHONEPE and ALRALIN open the SDK's own link screen, which receives
     * showLoyaltyPrograms. Every other wallet goes to AlraLin's link, which never receives that
     * flag.
     */
    public static void link(Activity activity, int requestCode, String base64Request, String checksum, Wallet wallet, boolean showLoyaltyPrograms) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(wallet, "wallet");
        // i is 1 only for PAYTM and only feeds the condition below; PHONEPE gives i = 0 but still
        // matches through its own comparison.
        int i;
        if (wallet == Wallet.PAYTM) {
            i = 1;
        } else {
            i = 0;
        }
        // These wallets are linked through the SDK's own link screen
        if (i != 0 || wallet == Wallet.MOBIKWIK || wallet == Wallet.PHONEPE || wallet == Wallet.ALRALIN) {
            Intent intent;
            WalletLinkActivity.Companion unused = WalletLinkActivity.Companion;
            intent = WalletLinkActivity.Companion.newIntent((Context) activity, wallet, base64Request, checksum, showLoyaltyPrograms);
            // Returning here keeps a wallet opened in the SDK screen from also being linked
            // through AlraLin below.
            activity.startActivityForResult(intent, requestCode);
            return;
        }
        // Reached for any wallet other than the four tested above, with the same activity,
        // requestCode, request and checksum.
        AlraLin.getWallet().link(activity, requestCode, base64Request, checksum, wallet);
    }

    public static void payOrAutoDebit(Activity activity, int requestCode, String base64Request, String checksum, Wallet wallet, double autoDebitAmount, List<String> loyaltyPrograms, ResponseListener<PaymentResult> autoDebitListener) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(wallet, "wallet");
        Intrinsics.checkNotNullParameter(autoDebitListener, "autoDebitListener");
        // autoDebitAmount is passed on with no range check, and loyaltyPrograms may be null as in
        // pay.
        AlraLin.getWallet().payOrAutoDebit(activity, requestCode, base64Request, checksum, wallet, autoDebitAmount, loyaltyPrograms, autoDebitListener);
    }

    public static void fetchDetails(String base64Request, String checksum, Wallet wallet, ResponseListener<WalletDetails> listener) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(wallet, "wallet");
        Intrinsics.checkNotNullParameter(listener, "listener");
        // The details arrive through listener from AlraLin's fetchWalletDetails.
        AlraLin.getWallet().fetchWalletDetails(base64Request, checksum, wallet, listener);
    }

    /**
     * This does not go through AlraLin.getWallet(). It starts the onboarding screen directly, and
     * the result returns under requestCode.
     */
    public static void onboard(Activity activity, int requestCode, String base64Request, String checksum, DreamXWalletInfo dreamXWalletInfo) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(dreamXWalletInfo, "dreamXWalletInfo");
        WalletOnboardingActivity.Companion unused = WalletOnboardingActivity.Companion;
        // The intent carries the request, checksum and dreamXWalletInfo; the screen's result comes
        // back to activity under requestCode.
        activity.startActivityForResult(WalletOnboardingActivity.Companion.newIntent((Context) activity, base64Request, checksum, dreamXWalletInfo), requestCode);
    }
}
