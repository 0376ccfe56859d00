/*
 * Static entry points for card payments. Three methods start CardActivity for a result, using an
 * intent built by its companion. The rest hand their arguments on to the card object from
 * AlraLin.getCard(), and request results come back through a ResponseListener. When an activity is
 * launched, its outcome returns to the caller's onActivityResult under the requestCode that was
 * passed in.
 */
package app;

import android.app.Activity;

import com.alralin.commons.ResponseListener;
import com.alralin.commons.cards.BinDetailsPaymentFlow;
import com.alralin.commons.cards.BinInfo;
import com.alralin.commons.cards.BinMetaData;
import com.alralin.commons.cards.CardDetails;
import com.alralin.commons.cards.ConsentType;
import com.alralin.commons.cards.SavedCardModel;
import com.alralin.nonui.AlraLin;
import com.alralin.ui.card.CardActivity;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Static facade over the AlraLin card calls. Every method passes its required arguments through
 * Checks.checkNotNull before delegating, so the argument names in those checks match the
 * parameters.
 */
public final class CardPaymentHelper {
    /**
     * Shared instance; every method is static, so it holds no state and callers do not need it.
     */
    public static final CardPaymentHelper INSTANCE = new CardPaymentHelper();

    /**
     * Private, so no other instances can be made.
     */
    private CardPaymentHelper() {
    }

    public static final void startCardWithInstrument(Activity activity, int requestCode, String base64Request, String checksum) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        CardActivity.Companion companion = CardActivity.Companion;
        // The intent carries the encoded request and its checksum; the result arrives in the
        // calling activity's onActivityResult with this requestCode.
        activity.startActivityForResult(companion.createInitialIntent(activity, base64Request, checksum), requestCode);
    }

    public static final void startCard(Activity activity, int requestCode, String base64Request, String checksum) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        CardActivity.Companion companion = CardActivity.Companion;
        // Same launch as startCardWithInstrument, except that the intent comes from
        // createSaveCardIntent.
        activity.startActivityForResult(companion.createSaveCardIntent(activity, base64Request, checksum), requestCode);
    }

    public static final void startCardWithSavedCard(Activity activity, int requestCode, String base64Request, String checksum, SavedCardModel savedCardModel) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(savedCardModel, "savedCardModel");
        CardActivity.Companion companion = CardActivity.Companion;
        // Only the saved card's token goes into the intent; no other field of the model is read
        // here.
        activity.startActivityForResult(companion.createAcsIntent(activity, base64Request, checksum, savedCardModel.getCardToken()), requestCode);
    }

    // Set bits of defaultsMask replace the matching optional arguments with null.
    public static void startCardActivity$default(Activity activity, int requestCode, String base64Request, String checksum, String cvv, String cardToken, ConsentType consentType, String firstExtra, String secondExtra, String thirdExtra, int defaultsMask) {
        // For example, mask 0x180 passes null for firstExtra and secondExtra and keeps thirdExtra.
        // No bit affects cvv, cardToken or consentType, so these always go through and must be
        // non-null.
        payWithSavedCard(activity, requestCode, base64Request, checksum, cvv, cardToken, consentType, (defaultsMask & 0x80) != 0 ? null : firstExtra, (defaultsMask & 0x100) != 0 ? null : secondExtra, (defaultsMask & 0x200) != 0 ? null : thirdExtra);
    }

    public static final void payWithSavedCard(Activity activity, int requestCode, String base64Request, String checksum, String cvv, String cardToken, ConsentType consentType, String firstExtra, String secondExtra, String thirdExtra) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(cvv, "cvv");
        Intrinsics.checkNotNullParameter(cardToken, "cardToken");
        Intrinsics.checkNotNullParameter(consentType, "consentType");
        // The three extras are not checked and may be null, for instance after
        // startCardActivity$default has cleared them.
        AlraLin.getCard().payWithSavedCard(activity, requestCode, base64Request, checksum, cvv, cardToken, consentType, firstExtra, secondExtra, thirdExtra);
    }

    public static void fetchSavedCards(String base64Request, String checksum, ResponseListener<List<SavedCardModel>> listener) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(listener, "listener");
        // The saved cards are not returned here; they are handed to listener.
        AlraLin.getCard().getSavedCards(base64Request, checksum, listener);
    }

    public static void deleteSavedCard(String base64Request, String checksum, String cardToken, ResponseListener<Boolean> listener) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(cardToken, "cardToken");
        Intrinsics.checkNotNullParameter(listener, "listener");
        // The outcome of the delete is handed to listener as a Boolean.
        AlraLin.getCard().delete(base64Request, checksum, cardToken, listener);
    }

    public static void fetchBinInfo(String base64Request, String checksum, String cardNumber, BinDetailsPaymentFlow paymentFlow, ResponseListener<BinInfo> listener) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(cardNumber, "cardNumber");
        Intrinsics.checkNotNullParameter(paymentFlow, "paymentFlow");
        Intrinsics.checkNotNullParameter(listener, "listener");
        // The card number and payment flow are passed on unchanged, and the BIN details come back
        // through listener.
        AlraLin.getCard().getBinInfo(base64Request, checksum, cardNumber, paymentFlow, listener);
    }

    public static void saveAndPay(Activity activity, int requestCode, String base64Request, String checksum, BinMetaData binMetaData, CardDetails cardDetails, ConsentType consentType) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(cardDetails, "cardDetails");
        Intrinsics.checkNotNullParameter(consentType, "consentType");
        // binMetaData is not null-checked like the other object arguments, so it may reach
        // saveAndPay as null.
        AlraLin.getCard().saveAndPay(activity, requestCode, base64Request, checksum, binMetaData, cardDetails, consentType);
    }
}
