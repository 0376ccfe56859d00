/*
 * Builds and sends card-payment analytics events through AnalyticsLogger.Companion.logEvent, all
 * from the single shared INSTANCE. Every event starts from the base parameters for the given
 * AuthModel and then adds fields from one of three private builders: bin info, consent context, or
 * card brand, type and issuer. Each track method picks a builder, adds its event-specific keys and
 * logs under a fixed event name, except trackEvent, which takes the name from its caller. The
 * static $default helpers replace the arguments whose bits are set in the mask before calling the
 * full method.
 */
package internal;

import com.alralin.analytics.PaymentStatus;
import com.alralin.cards.CardTransactionType;
import com.alralin.commons.AuthModel;
import com.alralin.commons.HealthStatus;
import com.alralin.commons.cards.BinInfo;
import com.alralin.commons.cards.CardConsentFlowEnum;
import com.alralin.commons.cards.ConsentType;
import com.alralin.commons.cards.InstrumentHealth;
import com.alralin.commons.cards.SavedCardDetails;

import java.util.HashMap;
import java.util.Map;

public final class CardAnalytics implements AnalyticsParamsProvider {
    /**
     * The private constructor leaves this as the only instance, and the static tracking methods
     * reach the private builders through it.
     */
    public static final CardAnalytics INSTANCE = new CardAnalytics();

    private CardAnalytics() {
    }

    /**
     * Every event map starts here, and the interface's default implementation supplies the common
     * keys for the AuthModel.
     */
    public HashMap<String, Object> baseParams(AuthModel authModel) {
        return AnalyticsParamsProvider.DefaultImpls.baseParams(this, authModel);
    }

    /**
     * With null bin info the map holds only the base parameters. Otherwise it gets the bin plus
     * fixed instrument keys ("cardbin", "card"), a health status, the blocking flag and
     * subscription support.
     */
    private Map<String, Object> buildBinParams(AuthModel authModel, BinInfo binInfo) {
        HashMap map = baseParams(authModel);
        if (binInfo != null) {
            InstrumentHealth instrumentHealth = binInfo.getHealth();
            map.put("bin", binInfo.getBin());
            map.put("Instrumentinfo", "cardbin");
            map.put("Instrumenttype", "card");
            if (instrumentHealth != null) {
                // The enum constant's name is lower-cased, so a status named UP is logged as "up".
                String lowerCase = instrumentHealth.getHealthStatus().name().toLowerCase();
                map.put("Healthstatus", lowerCase);
            } else {
                // Missing health data is reported as up rather than being left out of the map.
                String lowerCase2 = HealthStatus.UP.name().toLowerCase();
                map.put("Healthstatus", lowerCase2);
            }
            map.put("isBlocked", binInfo.getShouldBlockOnDownHealth());
            map.put("Subscriptionsupport", binInfo.getSupportsSubscription());
        }
        return map;
    }

    // Applies the default arguments flagged in the mask.
    public static void trackPaymentOption$default(CardAnalytics analytics, AuthModel authModel, boolean addCard, int mask) {
        // Bit 2 stands for the addCard argument. A mask of 2 therefore logs "add_card" whatever
        // addCard held.
        if ((mask & 2) != 0) {
            addCard = true;
        }
        analytics.trackPaymentOption(authModel, addCard);
    }

    public final void trackPaymentOption(AuthModel authModel, boolean addCard) {
        HashMap baseParams = baseParams(authModel);
        if (addCard) {
            baseParams.put("paymentType", "add_card");
        } else {
            baseParams.put("paymentType", "saved_card");
        }
        // paymentSubType is fixed at "unknown" for both the add-card and the saved-card paths.
        baseParams.put("paymentSubType", "unknown");
        baseParams.put("1.2", "1.2");
        AnalyticsLogger.Companion.logEvent("PaymentOptionSelected", baseParams);
    }

    public final void trackBinInfoFetched(AuthModel authModel, BinInfo binInfo) {
        Map buildBinParams = buildBinParams(authModel, binInfo);
        AnalyticsLogger.Companion.logEvent("InstrumentInfoFetched", buildBinParams);
    }

    /**
     * bin, cardBrand, cardIssuer and token are always written, even when null. consentType is
     * written only when non-null, and consentPlace only for the three flows handled below.
     */
    public final HashMap<String, Object> buildCardParams(AuthModel authModel, ConsentType consentType, CardConsentFlowEnum cardConsentFlowEnum, String bin, String cardBrand, String cardIssuer, String token) {
        HashMap baseParams = baseParams(authModel);
        baseParams.put("bin", bin);
        baseParams.put("cardBrand", cardBrand);
        baseParams.put("cardIssuer", cardIssuer);
        baseParams.put("token", token);
        if (consentType != null) {
            baseParams.put("consentType", consentType.name());
        }
        if (cardConsentFlowEnum != null) {
            // The flow is mapped to where the consent was shown, and ADD_CARD maps to
            // "manage_payments", not "add_card". For example, SAVED_CARD gives consentPlace
            // "saved_card", and any other flow adds no consentPlace key.
            switch (cardConsentFlowEnum) {
                case ADD_CARD:
                    baseParams.put("consentPlace", "manage_payments");
                    break;
                case ADD_CARD_AND_PAY:
                    baseParams.put("consentPlace", "add_card");
                    break;
                case SAVED_CARD:
                    baseParams.put("consentPlace", "saved_card");
                    break;
                default:
                    break;
            }
        }
        return baseParams;
    }

    public final void trackSaveConsentShown(AuthModel authModel, ConsentType consentType, CardConsentFlowEnum cardConsentFlowEnum, String bin, String cardBrand, String cardIssuer, String token, Boolean defaultConsent) {
        AnalyticsLogger.Companion companion = AnalyticsLogger.Companion;
        Map buildCardParams = buildCardParams(authModel, consentType, cardConsentFlowEnum, bin, cardBrand, cardIssuer, token);
        // defaultConsent is stored as given, so a null Boolean is logged as a null value under the
        // key.
        buildCardParams.put("defaultConsent", defaultConsent);
        ConsentTracker consentTracker = ConsentTracker.INSTANCE;
        companion.logEvent("SaveConsentShown", buildCardParams);
    }

    public final void trackPrimarySaveConsentDisplayed(AuthModel authModel, CardConsentFlowEnum cardConsentFlowEnum, String bin, String cardBrand, String cardIssuer, String token) {
        // The consentType is passed as null, so displayed events never carry a consentType key.
        AnalyticsLogger.Companion.logEvent("PrimarySaveConsentDisplayed", buildCardParams(authModel, null, cardConsentFlowEnum, bin, cardBrand, cardIssuer, token));
    }

    public final void trackPrimarySaveConsentInteracted(AuthModel authModel, CardConsentFlowEnum cardConsentFlowEnum, boolean consentGranted, String bin, String cardBrand, String cardIssuer, String token) {
        trackConsentInteraction("PrimarySaveConsentInteracted", authModel, cardConsentFlowEnum, null, Boolean.valueOf(consentGranted), null, bin, cardBrand, cardIssuer, token);
    }

    public final void trackSecondarySaveConsentDisplayed(AuthModel authModel, CardConsentFlowEnum cardConsentFlowEnum, String bin, String cardBrand, String cardIssuer, String token) {
        AnalyticsLogger.Companion.logEvent("SecondarySaveConsentDisplayed", buildCardParams(authModel, null, cardConsentFlowEnum, bin, cardBrand, cardIssuer, token));
    }

    public final void trackSecondarySaveConsentInteracted(AuthModel authModel, CardConsentFlowEnum cardConsentFlowEnum, boolean consentGranted, String bin, String cardBrand, String cardIssuer, String token) {
        trackConsentInteraction("SecondarySaveConsentInteracted", authModel, cardConsentFlowEnum, null, Boolean.valueOf(consentGranted), null, bin, cardBrand, cardIssuer, token);
    }

    public final void trackSaveConsentInteracted(AuthModel authModel, CardConsentFlowEnum cardConsentFlowEnum, boolean selected, boolean manual, String bin, String cardBrand, String cardIssuer, String token) {
        trackConsentInteraction("SaveConsentInteracted", authModel, cardConsentFlowEnum, Boolean.valueOf(selected), null, Boolean.valueOf(manual), bin, cardBrand, cardIssuer, token);
    }

    /**
     * selected maps to Select/Deselect and consentGranted to consentGranted/consentDenied, both
     * under "Interactiontype". If both were non-null, consentGranted would win, being written last. The
     * public callers pass only one of them.
     */
    private void trackConsentInteraction(String eventName, AuthModel authModel, CardConsentFlowEnum cardConsentFlowEnum, Boolean selected, Boolean consentGranted, Boolean manual, String bin, String cardBrand, String cardIssuer, String token) {
        // The consent-interaction events pass a null consentType, so only the flow, card fields
        // and token come from the builder.
        HashMap buildCardParams = buildCardParams(authModel, null, cardConsentFlowEnum, bin, cardBrand, cardIssuer, token);
        if (selected != null) {
            buildCardParams.put("Interactiontype", selected.booleanValue() ? "Select" : "Deselect");
        }
        if (consentGranted != null) {
            buildCardParams.put("Interactiontype", consentGranted.booleanValue() ? "consentGranted" : "consentDenied");
        }
        // interactionMode is only set by trackSaveConsentInteracted, the one caller that passes
        // manual.
        if (manual != null) {
            buildCardParams.put("interactionMode", manual.booleanValue() ? "Manual" : "Auto");
        }
        AnalyticsLogger.Companion.logEvent(eventName, buildCardParams);
    }

    public final void trackSaveConsentKnowMore(AuthModel authModel, ConsentType consentType, String bin, String cardBrand, String cardIssuer, String token) {
        AnalyticsLogger.Companion.logEvent("SaveConsentKnowMore", buildCardParams(authModel, consentType, null, bin, cardBrand, cardIssuer, token));
    }

    // Applies the default arguments flagged in the mask.
    public static void trackOtpSmsReceived$default(CardAnalytics analytics, AuthModel authModel, String url, boolean matched, String failParams, String cardBrand, String cardType, String cardIssuer, int mask) {
        // Bits 16, 32 and 64 default cardBrand, cardType and cardIssuer to null. For example, mask
        // 48 nulls the brand and type but keeps the issuer.
        if ((mask & 16) != 0) {
            cardBrand = null;
        }
        String brandOrNull = cardBrand;
        if ((mask & 32) != 0) {
            cardType = null;
        }
        String typeOrNull = cardType;
        if ((mask & 64) != 0) {
            cardIssuer = null;
        }
        analytics.trackOtpSmsReceived(authModel, url, matched, failParams, brandOrNull, typeOrNull, cardIssuer);
    }

    public final void trackOtpSmsReceived(AuthModel authModel, String url, boolean matched, String failParams, String cardBrand, String cardType, String cardIssuer) {
        Map buildCardBrandParams = buildCardBrandParams(authModel, cardBrand, cardType, cardIssuer);
        buildCardBrandParams.put("smsConfigMatchStatus", Boolean.valueOf(matched));
        buildCardBrandParams.put("URL", url);
        // The fail parameters are logged only on a mismatch, so a matched event carries no
        // smsConfigMatchFailParams key.
        if (!matched) {
            buildCardBrandParams.put("smsConfigMatchFailParams", failParams);
        }
        AnalyticsLogger.Companion.logEvent("OtpSmsReceived", buildCardBrandParams);
    }

    // Applies the default arguments flagged in the mask.
    public static void trackOtpConfigCheck$default(AuthModel authModel, boolean permissionGranted, boolean configMatched, String failParams, String otpPageUrl, String cardBrand, String cardType, String cardIssuer, int mask) {
        // Bits 32, 64 and 128 null the brand, type and issuer. There is no analytics argument
        // because the target method is static.
        if ((mask & 32) != 0) {
            cardBrand = null;
        }
        String brandOrNull = cardBrand;
        if ((mask & 64) != 0) {
            cardType = null;
        }
        String typeOrNull = cardType;
        if ((mask & 128) != 0) {
            cardIssuer = null;
        }
        trackOtpConfigCheck(authModel, permissionGranted, configMatched, failParams, otpPageUrl, brandOrNull, typeOrNull, cardIssuer);
    }

    /**
     * Static, so it goes through INSTANCE. failParams comes before otpPageUrl, the
     * reverse of the order the keys are written below.
     */
    public static void trackOtpConfigCheck(AuthModel authModel, boolean permissionGranted, boolean configMatched, String failParams, String otpPageUrl, String cardBrand, String cardType, String cardIssuer) {
        // Any failure while building or logging the event is swallowed.
        try {
            Map buildCardBrandParams = INSTANCE.buildCardBrandParams(authModel, cardBrand, cardType, cardIssuer);
            buildCardBrandParams.put("msgPermissionGranted", Boolean.valueOf(permissionGranted));
            buildCardBrandParams.put("configMatchStatus", Boolean.valueOf(configMatched));
            buildCardBrandParams.put("otpPageUrl", otpPageUrl);
            // Unlike trackOtpSmsReceived, the fail parameters are written even when configMatched
            // is true.
            buildCardBrandParams.put("configMatchFailParams", failParams);
            AnalyticsLogger.Companion.logEvent("OtpConfigCheck", buildCardBrandParams);
        } catch (Throwable th) {
        }
    }

    public final void trackOtpUrlTraversed(AuthModel authModel, String url, String cardBrand, String cardType, String cardIssuer) {
        Map buildCardBrandParams = buildCardBrandParams(authModel, cardBrand, cardType, cardIssuer);
        buildCardBrandParams.put("URL", url);
        AnalyticsLogger.Companion.logEvent("OtpUrlTraversed", buildCardBrandParams);
    }

    // Applies the default arguments flagged in the mask.
    public static void trackEvent$default(CardAnalytics analytics, AuthModel authModel, String eventName, String cardBrand, String cardType, String cardIssuer, int mask) {
        // Bits 4, 8 and 16 null the brand, type and issuer. For example, mask 28 sends all three
        // as null.
        if ((mask & 4) != 0) {
            cardBrand = null;
        }
        String brandOrNull = cardBrand;
        if ((mask & 8) != 0) {
            cardType = null;
        }
        String typeOrNull = cardType;
        if ((mask & 16) != 0) {
            cardIssuer = null;
        }
        analytics.trackEvent(authModel, eventName, brandOrNull, typeOrNull, cardIssuer);
    }

    public final void trackEvent(AuthModel authModel, String eventName, String cardBrand, String cardType, String cardIssuer) {
        // The event name comes from the caller, and the payload is just the base plus card-brand
        // parameters.
        AnalyticsLogger.Companion.logEvent(eventName, buildCardBrandParams(authModel, cardBrand, cardType, cardIssuer));
    }

    /**
     * Here interactionType comes before url. trackOtpReceivedInteraction takes them
     * the other way round.
     */
    public final void trackOtpCardInteraction(AuthModel authModel, String interactionType, String url, String cardBrand, String cardType, String cardIssuer) {
        Map buildCardBrandParams = buildCardBrandParams(authModel, cardBrand, cardType, cardIssuer);
        buildCardBrandParams.put("Interactiontype", interactionType);
        buildCardBrandParams.put("URL", url);
        AnalyticsLogger.Companion.logEvent("OTPCardInteraction", buildCardBrandParams);
    }

    /**
     * The keys written match trackOtpCardInteraction, and only the event name and the argument
     * order differ.
     */
    public final void trackOtpReceivedInteraction(AuthModel authModel, String url, String interactionType, String cardBrand, String cardType, String cardIssuer) {
        Map buildCardBrandParams = buildCardBrandParams(authModel, cardBrand, cardType, cardIssuer);
        buildCardBrandParams.put("Interactiontype", interactionType);
        buildCardBrandParams.put("URL", url);
        AnalyticsLogger.Companion.logEvent("OTPReceivedInteraction", buildCardBrandParams);
    }

    /**
     * The display events carry only the card fields and the URL, under the same keys as the
     * interaction events.
     */
    public final void trackOtpCardDisplayed(AuthModel authModel, String url, String cardBrand, String cardType, String cardIssuer) {
        Map buildCardBrandParams = buildCardBrandParams(authModel, cardBrand, cardType, cardIssuer);
        buildCardBrandParams.put("URL", url);
        AnalyticsLogger.Companion.logEvent("OTPCardDisplayed", buildCardBrandParams);
    }

    public final void trackOtpReceivedDisplay(AuthModel authModel, String url, String cardBrand, String cardType, String cardIssuer) {
        Map buildCardBrandParams = buildCardBrandParams(authModel, cardBrand, cardType, cardIssuer);
        buildCardBrandParams.put("URL", url);
        AnalyticsLogger.Companion.logEvent("OTPReceivedDisplay", buildCardBrandParams);
    }

    /**
     * All three keys are always written, so a null brand, type or issuer still appears in the map
     * with a null value.
     */
    private HashMap<String, Object> buildCardBrandParams(AuthModel authModel, String cardBrand, String cardType, String cardIssuer) {
        HashMap baseParams = baseParams(authModel);
        baseParams.put("cardBrand", cardBrand);
        baseParams.put("cardType", cardType);
        baseParams.put("cardIssuer", cardIssuer);
        return baseParams;
    }

    /**
     * Nothing is logged without bin info. A true goBack is logged as "goback" and a false one as
     * "continue".
     */
    public static void trackPayConfirmMessageInteraction(AuthModel authModel, BinInfo binInfo, boolean goBack) {
        if (binInfo != null) {
            Map buildBinParams = INSTANCE.buildBinParams(authModel, binInfo);
            if (goBack) {
                buildBinParams.put("Interactiontype", "goback");
            } else {
                buildBinParams.put("Interactiontype", "continue");
            }
            AnalyticsLogger.Companion.logEvent("PayConfirmMessageInteraction", buildBinParams);
        }
    }

    /**
     * This and the next two methods log only the base parameters under fixed event names.
     */
    public final void trackAddCardCvvPay(AuthModel authModel) {
        AnalyticsLogger.Companion.logEvent("AddCardCVVpay", baseParams(authModel));
    }

    public final void trackCardSaveInitiated(AuthModel authModel) {
        AnalyticsLogger.Companion.logEvent("CardSaveInitiated", baseParams(authModel));
    }

    public final void trackCardSaved(AuthModel authModel) {
        AnalyticsLogger.Companion.logEvent("CardSaved", baseParams(authModel));
    }

    public final void trackSavedCardSelected(AuthModel authModel, boolean sfaEligible, boolean sfaEnrolled, SavedCardDetails savedCardDetails) {
        // savedCardDetails must be non-null here. Its card token is logged under the key
        // cardAlias.
        Map buildCardBrandParams = buildCardBrandParams(authModel, savedCardDetails.getCardBrand(), savedCardDetails.getCardType(), savedCardDetails.getCardIssuer());
        buildCardBrandParams.put("cardAlias", savedCardDetails.getCardToken());
        buildCardBrandParams.put("sfaEligible", Boolean.valueOf(sfaEligible));
        buildCardBrandParams.put("sfaEnrolled", Boolean.valueOf(sfaEnrolled));
        AnalyticsLogger.Companion.logEvent("savedCardSelected", buildCardBrandParams);
    }

    // Applies the default arguments flagged in the mask.
    public static void trackPaymentAttempted$default(CardAnalytics analytics, AuthModel authModel, boolean sfaEnrol, boolean savedCard, boolean sfaPay, ConsentType consentType, boolean primaryAttempt, SavedCardDetails savedCardDetails, int mask) {
        // Bit 64 defaults savedCardDetails to null, which leaves the card brand, type, issuer and
        // alias out of the event.
        if ((mask & 64) != 0) {
            savedCardDetails = null;
        }
        analytics.trackPaymentAttempted(authModel, sfaEnrol, savedCard, sfaPay, consentType, primaryAttempt, savedCardDetails);
    }

    public final void trackPaymentAttempted(AuthModel authModel, boolean sfaEnrol, boolean savedCard, boolean sfaPay, ConsentType consentType, boolean primaryAttempt, SavedCardDetails savedCardDetails) {
        Map baseParams = baseParams(authModel);
        if (savedCardDetails != null) {
            baseParams.put("cardBrand", savedCardDetails.getCardBrand());
            baseParams.put("cardType", savedCardDetails.getCardType());
            baseParams.put("cardIssuer", savedCardDetails.getCardIssuer());
            baseParams.put("cardAlias", savedCardDetails.getCardToken());
        }
        baseParams.put("Instrumenttype", "card");
        // savedCard drives both instrumentSubType and isSavedCard, so the two always agree.
        if (savedCard) {
            baseParams.put("instrumentSubType", "saved_card");
        } else {
            baseParams.put("instrumentSubType", "add_card");
        }
        baseParams.put("isSavedCard", Boolean.valueOf(savedCard));
        baseParams.put("isSfaEnrol", Boolean.valueOf(sfaEnrol));
        baseParams.put("isSfaPay", Boolean.valueOf(sfaPay));
        // Unlike buildCardParams, which skips a null consentType, this always writes the key and
        // stores null when none is given.
        baseParams.put("consentType", consentType == null ? null : consentType.name());
        baseParams.put("isPrimaryAttempt", Boolean.valueOf(primaryAttempt));
        AnalyticsLogger.Companion.logEvent("PaymentAttempted", baseParams);
    }

    // Applies the default arguments flagged in the mask.
    public static void trackPaymentStatus$default(CardAnalytics analytics, AuthModel authModel, CardTransactionType cardTransactionType, PaymentStatus paymentStatus, boolean webHookTriggered, int mask) {
        // Bit 8 marks webHookTriggered as defaulted, so webHooktriggered is logged as true.
        if ((mask & 8) != 0) {
            webHookTriggered = true;
        }
        analytics.trackPaymentStatus(authModel, cardTransactionType, paymentStatus, webHookTriggered);
    }

    public final void trackPaymentStatus(AuthModel authModel, CardTransactionType cardTransactionType, PaymentStatus paymentStatus, boolean webHookTriggered) {
        HashMap baseParams = baseParams(authModel);
        // paymentStatus must be non-null, and its constant name is logged in lower case.
        String lowerCase = paymentStatus.name().toLowerCase();
        baseParams.put("paymentStatus", lowerCase);
        baseParams.put("Instrumenttype", "card");
        baseParams.put("webHooktriggered", Boolean.valueOf(webHookTriggered));
        // Switching on a null cardTransactionType throws NullPointerException. SAVE_CARD_AND_PAY
        // logs "add_card", ACS logs "saved_card", and any other type adds no instrumentSubType.
        switch (cardTransactionType) {
            case SAVE_CARD_AND_PAY:
                baseParams.put("instrumentSubType", "add_card");
                break;
            case ACS:
                baseParams.put("instrumentSubType", "saved_card");
                break;
            default:
                break;
        }
        AnalyticsLogger.Companion.logEvent("PaymentStatus", baseParams);
    }

    /**
     * The alias passed in is logged as given under cardAlias.
     */
    public final void trackDeleteCardSelected(AuthModel authModel, String cardAlias) {
        HashMap baseParams = baseParams(authModel);
        baseParams.put("cardAlias", cardAlias);
        AnalyticsLogger.Companion.logEvent("DeleteCardSelected", baseParams);
    }
}
