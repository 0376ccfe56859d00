/*
 * Singleton front for card operations that validates arguments and forwards them to static
 * CardRepository methods. Each public method first checks its non-null parameters through
 * Intrinsics, which throws on a null, then hands the request, checksum and remaining values to the
 * repository unchanged. Listener methods pass the listener straight to the repository, while the
 * pay methods pass the Activity and requestCode instead of a listener. getBinInfo alone subscribes
 * to a repository stream itself, running it on a background scheduler and reporting on the main
 * thread. getCardDetails is the only method that returns its result directly.
 */
package com.alralin.nonui;

import android.app.Activity;

import com.alralin.commons.Response;
import com.alralin.commons.ResponseListener;
import com.alralin.commons.cards.BinDetailsPaymentFlow;
import com.alralin.commons.cards.BinInfo;
import com.alralin.commons.cards.BinMetaData;
import com.alralin.commons.cards.CardDetails;
import com.alralin.commons.cards.ConsentType;
import com.alralin.commons.cards.SavedCardDetails;
import com.alralin.commons.cards.SavedCardModel;

import java.util.List;

import lib.BackgroundScheduler;
import lib.CardRepository;
import lib.MainThreadScheduler;
import kotlin.jvm.internal.Intrinsics;

public final class CardOps {
    /**
     * The single shared instance; the private constructor below stops any other from being
     * created.
     */
    public static final CardOps INSTANCE = new CardOps();

    private CardOps() {
    }

    public final void delete(String base64Request, String checksum, String cardToken, ResponseListener<Boolean> listener) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(cardToken, "cardToken");
        Intrinsics.checkNotNullParameter(listener, "listener");
        CardRepository repository = CardRepository.INSTANCE;
        // The request string, checksum, token and listener go through untouched; the repository
        // reports the boolean outcome to the listener.
        CardRepository.deleteCard(base64Request, checksum, cardToken, listener);
    }

    public final void getSavedCards(String base64Request, String checksum, ResponseListener<List<SavedCardModel>> listener) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(listener, "listener");
        CardRepository repository = CardRepository.INSTANCE;
        CardRepository.getSavedCards(base64Request, checksum, listener);
    }

    public final void save(String base64Request, String checksum, CardDetails cardDetails, ConsentType consentType, ResponseListener<String> listener) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(cardDetails, "cardDetails");
        Intrinsics.checkNotNullParameter(consentType, "consentType");
        Intrinsics.checkNotNullParameter(listener, "listener");
        CardRepository repository = CardRepository.INSTANCE;
        CardRepository.saveCard(base64Request, checksum, cardDetails, consentType, listener);
    }

    /**
     * binMetaData is the one nullable parameter here and is not checked.
     */
    public final void saveAndPay(Activity activity, int requestCode, String base64Request, String checksum, BinMetaData binMetaData, CardDetails cardDetails, ConsentType consentType) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(cardDetails, "cardDetails");
        Intrinsics.checkNotNullParameter(consentType, "consentType");
        CardRepository repository = CardRepository.INSTANCE;
        // When binMetaData is null, both issuer and brand are sent as null; otherwise its issuer
        // and brand are unpacked into separate arguments.
        CardRepository.saveAndPay(activity, requestCode, base64Request, checksum, binMetaData == null ? null : binMetaData.getIssuer(), binMetaData == null ? null : binMetaData.getBrand(), cardDetails, consentType);
    }

    /**
     * Unpacks issuer, brand, type and token from the saved card, then passes them in the
     * repository's order: issuer, brand, type, cvv, token, consent.
     */
    public final void payWithSavedCard(Activity activity, int requestCode, String base64Request, String checksum, String cvv, SavedCardDetails savedCardDetails, ConsentType consentType) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(cvv, "cvv");
        Intrinsics.checkNotNullParameter(savedCardDetails, "savedCardDetails");
        Intrinsics.checkNotNullParameter(consentType, "consentType");
        CardRepository repository = CardRepository.INSTANCE;
        CardRepository.payWithSavedCard(activity, requestCode, base64Request, checksum, savedCardDetails.getCardIssuer(), savedCardDetails.getCardBrand(), savedCardDetails.getCardType(), cvv, savedCardDetails.getCardToken(), consentType);
    }

    /**
     * Overload taking the saved card's fields as plain strings; cardIssuer, cardBrand and cardType
     * are not checked and may reach the repository as null.
     */
    public final void payWithSavedCard(Activity activity, int requestCode, String base64Request, String checksum, String cvv, String cardToken, ConsentType consentType, String cardIssuer, String cardBrand, String cardType) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(cvv, "cvv");
        Intrinsics.checkNotNullParameter(cardToken, "cardToken");
        Intrinsics.checkNotNullParameter(consentType, "consentType");
        CardRepository repository = CardRepository.INSTANCE;
        CardRepository.payWithSavedCard(activity, requestCode, base64Request, checksum, cardIssuer, cardBrand, cardType, cvv, cardToken, consentType);
    }

    public final void getSavedCardDetails(String base64Request, String checksum, String cardToken, ResponseListener<SavedCardDetails> listener) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(cardToken, "cardToken");
        Intrinsics.checkNotNullParameter(listener, "listener");
        CardRepository repository = CardRepository.INSTANCE;
        CardRepository.getSavedCardDetails(base64Request, checksum, cardToken, listener);
    }

    /**
     * Synchronous: returns whatever the repository builds from the saved card and cvv, with no
     * listener or scheduler.
     */
    public final CardDetails getCardDetails(SavedCardDetails savedCardDetails, String cvv) {
        Intrinsics.checkNotNullParameter(savedCardDetails, "savedCardDetails");
        Intrinsics.checkNotNullParameter(cvv, "cvv");
        CardRepository repository = CardRepository.INSTANCE;
        return CardRepository.getCardDetails(savedCardDetails, cvv);
    }

    public final void getBinInfo(String base64Request, String checksum, String cardNumber, BinDetailsPaymentFlow paymentFlow, final ResponseListener<BinInfo> listener) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(cardNumber, "cardNumber");
        Intrinsics.checkNotNullParameter(paymentFlow, "paymentFlow");
        Intrinsics.checkNotNullParameter(listener, "listener");
        CardRepository repository = CardRepository.INSTANCE;
        // subscribeOn moves the lookup onto the background scheduler and observeOn delivers its
        // result on the main thread, so the listener is always called there.
        CardRepository.getBinInfo(base64Request, checksum, cardNumber, paymentFlow)
                .subscribeOn(BackgroundScheduler.get())
                .observeOn(MainThreadScheduler.get())
                .subscribe((info) -> {
        // A successful lookup is routed to onSuccess, which wraps the BinInfo for the listener.
        onSuccess(listener, info);
        }, (error) -> {
        // Any stream error goes to onError instead of being thrown to the caller.
        onError(listener, error);
         });
    }

    /**
     * The parameter name "$listener" is only the label that appears in the exception if the
     * listener is null.
     */
    private static final void onSuccess(ResponseListener listener, BinInfo it) {
        Intrinsics.checkNotNullParameter(listener, "$listener");
        // Wraps the result in Response.Complete so success and failure share the single onEvent
        // callback.
        listener.onEvent(new Response.Complete(it));
    }

    private static final void onError(ResponseListener listener, Throwable it) {
        Intrinsics.checkNotNullParameter(listener, "$listener");
        // Throws if the stream hands over a null throwable, before the listener sees anything.
        Intrinsics.checkNotNullExpressionValue(it, "it");
        // The throwable is wrapped in Response.Error and given to the same onEvent callback that
        // handles success.
        listener.onEvent(new Response.Error(it));
    }
}
