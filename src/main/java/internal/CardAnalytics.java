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

/**
 * Singleton that turns card payment steps into analytics events. Each tracker starts from
 * baseParams and adds its own keys before logging. Null values are stored as they are, so a key
 * can be present with a null value.
 */
public final class CardAnalytics implements AnalyticsParamsProvider {
    public static final CardAnalytics INSTANCE = new CardAnalytics();

    private CardAnalytics() {
    }

    /**
     * Every event starts from this map, and all keys below are added on top of it.
     */
    public HashMap<String, Object> baseParams(AuthModel authModel) {
        return AnalyticsParamsProvider.DefaultImpls.baseParams(this, authModel);
    }

    /**
     * With a null binInfo only the base params come back, with no bin keys at all.
     */
    private Map<String, Object> buildBinParams(AuthModel authModel, BinInfo binInfo) {
        HashMap map = baseParams(authModel);
        if (binInfo != null) {
            InstrumentHealth instrumentHealth = binInfo.getHealth();
            map.put("bin", binInfo.getBin());
            map.put("Instrumentinfo", "cardbin");
            map.put("Instrumenttype", "card");
            // Missing health info is reported as "up", so a bin event always carries Healthstatus.
            // The enum name is lowercased, so UP becomes "up".
            if (instrumentHealth != null) {
                String lowerCase = instrumentHealth.getHealthStatus().name().toLowerCase();
                map.put("Healthstatus", lowerCase);
            } else {
                String lowerCase2 = HealthStatus.UP.name().toLowerCase();
                map.put("Healthstatus", lowerCase2);
            }
            map.put("isBlocked", binInfo.getShouldBlockOnDownHealth());
            map.put("Subscriptionsupport", binInfo.getSupportsSubscription());
        }
        return map;
    }

    // Applies the default arguments flagged in the mask.
    public static void trackPaymentOption$default(CardAnalytics analytics, AuthModel authModel, boolean z, int i) {
        // Bit 2 marks the second argument as defaulted. That default is true, which logs
        // "add_card".
        if ((i & 2) != 0) {
            z = true;
        }
        analytics.trackPaymentOption(authModel, z);
    }

    public final void trackPaymentOption(AuthModel authModel, boolean z) {
        HashMap baseParams = baseParams(authModel);
        if (z) {
            baseParams.put("paymentType", "add_card");
        } else {
            baseParams.put("paymentType", "saved_card");
        }
        baseParams.put("paymentSubType", "unknown");
        baseParams.put("1.2", "1.2");
        AnalyticsLogger.Companion.logEvent("PaymentOptionSelected", baseParams);
    }

    public final void trackBinInfoFetched(AuthModel authModel, BinInfo binInfo) {
        Map buildBinParams = buildBinParams(authModel, binInfo);
        AnalyticsLogger.Companion.logEvent("InstrumentInfoFetched", buildBinParams);
    }

    public final HashMap<String, Object> buildCardParams(AuthModel authModel, ConsentType consentType, CardConsentFlowEnum cardConsentFlowEnum, String str, String str2, String str3, String str4) {
        HashMap baseParams = baseParams(authModel);
        baseParams.put("bin", str);
        baseParams.put("cardBrand", str2);
        baseParams.put("cardIssuer", str3);
        baseParams.put("token", str4);
        // A null consentType leaves the key out entirely, while trackPaymentAttempted stores it as
        // null.
        if (consentType != null) {
            baseParams.put("consentType", consentType.name());
        }
        if (cardConsentFlowEnum != null) {
            switch (cardConsentFlowEnum) {
                // ADD_CARD is reported as "manage_payments" and ADD_CARD_AND_PAY as "add_card".
                // Any other flow value adds no consentPlace.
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

    public final void trackSaveConsentShown(AuthModel authModel, ConsentType consentType, CardConsentFlowEnum cardConsentFlowEnum, String str, String str2, String str3, String str4, Boolean bool) {
        AnalyticsLogger.Companion companion = AnalyticsLogger.Companion;
        Map buildCardParams = buildCardParams(authModel, consentType, cardConsentFlowEnum, str, str2, str3, str4);
        // defaultConsent is stored even when it is null.
        buildCardParams.put("defaultConsent", bool);
        ConsentTracker consentTracker = ConsentTracker.INSTANCE;
        companion.logEvent("SaveConsentShown", buildCardParams);
    }

    public final void trackPrimarySaveConsentDisplayed(AuthModel authModel, CardConsentFlowEnum cardConsentFlowEnum, String str, String str2, String str3, String str4) {
        AnalyticsLogger.Companion.logEvent("PrimarySaveConsentDisplayed", buildCardParams(authModel, null, cardConsentFlowEnum, str, str2, str3, str4));
    }

    public final void trackPrimarySaveConsentInteracted(AuthModel authModel, CardConsentFlowEnum cardConsentFlowEnum, boolean z, String str, String str2, String str3, String str4) {
        trackConsentInteraction("PrimarySaveConsentInteracted", authModel, cardConsentFlowEnum, null, Boolean.valueOf(z), null, str, str2, str3, str4);
    }

    public final void trackSecondarySaveConsentDisplayed(AuthModel authModel, CardConsentFlowEnum cardConsentFlowEnum, String str, String str2, String str3, String str4) {
        AnalyticsLogger.Companion.logEvent("SecondarySaveConsentDisplayed", buildCardParams(authModel, null, cardConsentFlowEnum, str, str2, str3, str4));
    }

    public final void trackSecondarySaveConsentInteracted(AuthModel authModel, CardConsentFlowEnum cardConsentFlowEnum, boolean z, String str, String str2, String str3, String str4) {
        trackConsentInteraction("SecondarySaveConsentInteracted", authModel, cardConsentFlowEnum, null, Boolean.valueOf(z), null, str, str2, str3, str4);
    }

    public final void trackSaveConsentInteracted(AuthModel authModel, CardConsentFlowEnum cardConsentFlowEnum, boolean z, boolean z2, String str, String str2, String str3, String str4) {
        trackConsentInteraction("SaveConsentInteracted", authModel, cardConsentFlowEnum, Boolean.valueOf(z), null, Boolean.valueOf(z2), str, str2, str3, str4);
    }

    /**
     * bool maps to Select/Deselect and bool2 to consentGranted/consentDenied, both under
     * "Interactiontype". If both were non-null, bool2 would win because it is written last. The
     * public callers pass only one of them.
     */
    private void trackConsentInteraction(String str, AuthModel authModel, CardConsentFlowEnum cardConsentFlowEnum, Boolean bool, Boolean bool2, Boolean bool3, String str2, String str3, String str4, String str5) {
        HashMap buildCardParams = buildCardParams(authModel, null, cardConsentFlowEnum, str2, str3, str4, str5);
        if (bool != null) {
            buildCardParams.put("Interactiontype", bool.booleanValue() ? "Select" : "Deselect");
        }
        if (bool2 != null) {
            buildCardParams.put("Interactiontype", bool2.booleanValue() ? "consentGranted" : "consentDenied");
        }
        // interactionMode is only set by trackSaveConsentInteracted, the one caller that passes
        // bool3.
        if (bool3 != null) {
            buildCardParams.put("interactionMode", bool3.booleanValue() ? "Manual" : "Auto");
        }
        AnalyticsLogger.Companion.logEvent(str, buildCardParams);
    }

    public final void trackSaveConsentKnowMore(AuthModel authModel, ConsentType consentType, String str, String str2, String str3, String str4) {
        AnalyticsLogger.Companion.logEvent("SaveConsentKnowMore", buildCardParams(authModel, consentType, null, str, str2, str3, str4));
    }

    // Applies the default arguments flagged in the mask.
    public static void trackOtpSmsReceived$default(CardAnalytics analytics, AuthModel authModel, String str, boolean z, String str2, String str3, String str4, String str5, int i) {
        // Bits 16, 32 and 64 mark the fifth to seventh arguments (brand, type, issuer) as
        // defaulted to null.
        if ((i & 16) != 0) {
            str3 = null;
        }
        String str6 = str3;
        if ((i & 32) != 0) {
            str4 = null;
        }
        String str7 = str4;
        if ((i & 64) != 0) {
            str5 = null;
        }
        analytics.trackOtpSmsReceived(authModel, str, z, str2, str6, str7, str5);
    }

    public final void trackOtpSmsReceived(AuthModel authModel, String str, boolean z, String str2, String str3, String str4, String str5) {
        Map buildCardBrandParams = buildCardBrandParams(authModel, str3, str4, str5);
        buildCardBrandParams.put("smsConfigMatchStatus", Boolean.valueOf(z));
        buildCardBrandParams.put("URL", str);
        // Fail details are logged only when the SMS did not match the config.
        if (!z) {
            buildCardBrandParams.put("smsConfigMatchFailParams", str2);
        }
        AnalyticsLogger.Companion.logEvent("OtpSmsReceived", buildCardBrandParams);
    }

    // Applies the default arguments flagged in the mask.
    public static void trackOtpConfigCheck$default(AuthModel authModel, boolean z, boolean z2, String str, String str2, String str3, String str4, String str5, int i) {
        // Bits 32, 64 and 128 mark the sixth to eighth arguments (brand, type, issuer) as
        // defaulted to null.
        if ((i & 32) != 0) {
            str3 = null;
        }
        String str6 = str3;
        if ((i & 64) != 0) {
            str4 = null;
        }
        String str7 = str4;
        if ((i & 128) != 0) {
            str5 = null;
        }
        trackOtpConfigCheck(authModel, z, z2, str, str2, str6, str7, str5);
    }

    /**
     * Static, so it goes through INSTANCE. str is the match-fail detail and str2 the page URL, the
     * reverse of the order the keys are written below.
     */
    public static void trackOtpConfigCheck(AuthModel authModel, boolean z, boolean z2, String str, String str2, String str3, String str4, String str5) {
        // Any failure while building or logging the event is swallowed.
        try {
            Map buildCardBrandParams = INSTANCE.buildCardBrandParams(authModel, str3, str4, str5);
            buildCardBrandParams.put("msgPermissionGranted", Boolean.valueOf(z));
            buildCardBrandParams.put("configMatchStatus", Boolean.valueOf(z2));
            buildCardBrandParams.put("otpPageUrl", str2);
            buildCardBrandParams.put("configMatchFailParams", str);
            AnalyticsLogger.Companion.logEvent("OtpConfigCheck", buildCardBrandParams);
        } catch (Throwable th) {
        }
    }

    public final void trackOtpUrlTraversed(AuthModel authModel, String str, String str2, String str3, String str4) {
        Map buildCardBrandParams = buildCardBrandParams(authModel, str2, str3, str4);
        buildCardBrandParams.put("URL", str);
        AnalyticsLogger.Companion.logEvent("OtpUrlTraversed", buildCardBrandParams);
    }

    // Applies the default arguments flagged in the mask.
    public static void trackEvent$default(CardAnalytics analytics, AuthModel authModel, String str, String str2, String str3, String str4, int i) {
        // Bits 4, 8 and 16 mark brand, type and issuer as defaulted to null.
        if ((i & 4) != 0) {
            str2 = null;
        }
        String str5 = str2;
        if ((i & 8) != 0) {
            str3 = null;
        }
        String str6 = str3;
        if ((i & 16) != 0) {
            str4 = null;
        }
        analytics.trackEvent(authModel, str, str5, str6, str4);
    }

    /**
     * The event name comes from the caller, so any name can be logged with the brand params.
     */
    public final void trackEvent(AuthModel authModel, String str, String str2, String str3, String str4) {
        AnalyticsLogger.Companion.logEvent(str, buildCardBrandParams(authModel, str2, str3, str4));
    }

    /**
     * Here str is the interaction type and str2 the URL. trackOtpReceivedInteraction takes them
     * the other way round.
     */
    public final void trackOtpCardInteraction(AuthModel authModel, String str, String str2, String str3, String str4, String str5) {
        Map buildCardBrandParams = buildCardBrandParams(authModel, str3, str4, str5);
        buildCardBrandParams.put("Interactiontype", str);
        buildCardBrandParams.put("URL", str2);
        AnalyticsLogger.Companion.logEvent("OTPCardInteraction", buildCardBrandParams);
    }

    public final void trackOtpReceivedInteraction(AuthModel authModel, String str, String str2, String str3, String str4, String str5) {
        Map buildCardBrandParams = buildCardBrandParams(authModel, str3, str4, str5);
        buildCardBrandParams.put("Interactiontype", str2);
        buildCardBrandParams.put("URL", str);
        AnalyticsLogger.Companion.logEvent("OTPReceivedInteraction", buildCardBrandParams);
    }

    public final void trackOtpCardDisplayed(AuthModel authModel, String str, String str2, String str3, String str4) {
        Map buildCardBrandParams = buildCardBrandParams(authModel, str2, str3, str4);
        buildCardBrandParams.put("URL", str);
        AnalyticsLogger.Companion.logEvent("OTPCardDisplayed", buildCardBrandParams);
    }

    public final void trackOtpReceivedDisplay(AuthModel authModel, String str, String str2, String str3, String str4) {
        Map buildCardBrandParams = buildCardBrandParams(authModel, str2, str3, str4);
        buildCardBrandParams.put("URL", str);
        AnalyticsLogger.Companion.logEvent("OTPReceivedDisplay", buildCardBrandParams);
    }

    /**
     * All three keys are always present, null or not, so every brand event has the same keys.
     */
    private HashMap<String, Object> buildCardBrandParams(AuthModel authModel, String str, String str2, String str3) {
        HashMap baseParams = baseParams(authModel);
        baseParams.put("cardBrand", str);
        baseParams.put("cardType", str2);
        baseParams.put("cardIssuer", str3);
        return baseParams;
    }

    /**
     * Nothing is logged without bin info. A true z is logged as "goback" and a false one as
     * "continue".
     */
    public static void trackPayConfirmMessageInteraction(AuthModel authModel, BinInfo binInfo, boolean z) {
        if (binInfo != null) {
            Map buildBinParams = INSTANCE.buildBinParams(authModel, binInfo);
            if (z) {
                buildBinParams.put("Interactiontype", "goback");
            } else {
                buildBinParams.put("Interactiontype", "continue");
            }
            AnalyticsLogger.Companion.logEvent("PayConfirmMessageInteraction", buildBinParams);
        }
    }

    public final void trackAddCardCvvPay(AuthModel authModel) {
        AnalyticsLogger.Companion.logEvent("AddCardCVVpay", baseParams(authModel));
    }

    public final void trackCardSaveInitiated(AuthModel authModel) {
        AnalyticsLogger.Companion.logEvent("CardSaveInitiated", baseParams(authModel));
    }

    public final void trackCardSaved(AuthModel authModel) {
        AnalyticsLogger.Companion.logEvent("CardSaved", baseParams(authModel));
    }

    public final void trackSavedCardSelected(AuthModel authModel, boolean z, boolean z2, SavedCardDetails savedCardDetails) {
        // savedCardDetails must not be null here. Its token is logged under cardAlias.
        Map buildCardBrandParams = buildCardBrandParams(authModel, savedCardDetails.getCardBrand(), savedCardDetails.getCardType(), savedCardDetails.getCardIssuer());
        buildCardBrandParams.put("cardAlias", savedCardDetails.getCardToken());
        buildCardBrandParams.put("sfaEligible", Boolean.valueOf(z));
        buildCardBrandParams.put("sfaEnrolled", Boolean.valueOf(z2));
        AnalyticsLogger.Companion.logEvent("savedCardSelected", buildCardBrandParams);
    }

    // Applies the default arguments flagged in the mask.
    public static void trackPaymentAttempted$default(CardAnalytics analytics, AuthModel authModel, boolean z, boolean z2, boolean z3, ConsentType consentType, boolean z4, SavedCardDetails savedCardDetails, int i) {
        // Bit 64 marks savedCardDetails as defaulted to null, which leaves out the card brand
        // keys.
        if ((i & 64) != 0) {
            savedCardDetails = null;
        }
        analytics.trackPaymentAttempted(authModel, z, z2, z3, consentType, z4, savedCardDetails);
    }

    public final void trackPaymentAttempted(AuthModel authModel, boolean z, boolean z2, boolean z3, ConsentType consentType, boolean z4, SavedCardDetails savedCardDetails) {
        Map baseParams = baseParams(authModel);
        if (savedCardDetails != null) {
            baseParams.put("cardBrand", savedCardDetails.getCardBrand());
            baseParams.put("cardType", savedCardDetails.getCardType());
            baseParams.put("cardIssuer", savedCardDetails.getCardIssuer());
            baseParams.put("cardAlias", savedCardDetails.getCardToken());
        }
        baseParams.put("Instrumenttype", "card");
        // z2 drives both instrumentSubType and isSavedCard, so the two always agree.
        if (z2) {
            baseParams.put("instrumentSubType", "saved_card");
        } else {
            baseParams.put("instrumentSubType", "add_card");
        }
        baseParams.put("isSavedCard", Boolean.valueOf(z2));
        baseParams.put("isSfaEnrol", Boolean.valueOf(z));
        baseParams.put("isSfaPay", Boolean.valueOf(z3));
        // The consentType key is always present, and it is null when no consent type is given.
        baseParams.put("consentType", consentType == null ? null : consentType.name());
        baseParams.put("isPrimaryAttempt", Boolean.valueOf(z4));
        AnalyticsLogger.Companion.logEvent("PaymentAttempted", baseParams);
    }

    // Applies the default arguments flagged in the mask.
    public static void trackPaymentStatus$default(CardAnalytics analytics, AuthModel authModel, CardTransactionType cardTransactionType, PaymentStatus paymentStatus, boolean z, int i) {
        // Bit 8 marks z as defaulted, so webHooktriggered is logged as true.
        if ((i & 8) != 0) {
            z = true;
        }
        analytics.trackPaymentStatus(authModel, cardTransactionType, paymentStatus, z);
    }

    /**
     * paymentStatus and cardTransactionType must be non-null, because name() and the enum switch
     * both throw on null.
     */
    public final void trackPaymentStatus(AuthModel authModel, CardTransactionType cardTransactionType, PaymentStatus paymentStatus, boolean z) {
        HashMap baseParams = baseParams(authModel);
        String lowerCase = paymentStatus.name().toLowerCase();
        baseParams.put("paymentStatus", lowerCase);
        baseParams.put("Instrumenttype", "card");
        baseParams.put("webHooktriggered", Boolean.valueOf(z));
        // Only SAVE_CARD_AND_PAY and ACS set a subtype. Other types log without instrumentSubType.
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

    public final void trackDeleteCardSelected(AuthModel authModel, String str) {
        HashMap baseParams = baseParams(authModel);
        baseParams.put("cardAlias", str);
        AnalyticsLogger.Companion.logEvent("DeleteCardSelected", baseParams);
    }
}
