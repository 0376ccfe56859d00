/*
 * Converts the results of three GraphQL queries into the card models used elsewhere: one
 * saved-card detail becomes SavedCardDetails, a list of saved cards becomes SavedCardModel items,
 * and card-BIN eligibility details become BinInfo. A fourth method turns SavedCardDetails plus a
 * CVV into CardDetails. Each query has its own generated nested types, so the consent-type
 * fallback, the know-more block, the enforced-consent block and the health mapping are written out
 * separately for each query even though the steps match. The class keeps no state, and every
 * method is static and independent, so calls can come in any order.
 */
package o;

import com.alralin.commons.HealthStatus;
import com.alralin.commons.cards.BinInfo;
import com.alralin.commons.cards.BinMetaData;
import com.alralin.commons.cards.CardCategoryEnum;
import com.alralin.commons.cards.CardDetails;
import com.alralin.commons.cards.ConsentData;
import com.alralin.commons.cards.InstrumentHealth;
import com.alralin.commons.cards.SavedCardDetails;
import com.alralin.commons.cards.SavedCardModel;
import com.alralin.commons.cards.TokenizationEnforceData;
import com.alralin.commons.cards.TokenizationKnowMoreData;
import com.alralin.graphql.api.CardBinEligibilityQuery;
import com.alralin.graphql.api.GetSavedCardDetailQuery;
import com.alralin.graphql.api.GetSavedCardsListQuery;
import com.alralin.graphql.type.ConsentType;

import java.util.ArrayList;
import java.util.List;

public final class CardMapper {
    /**
     * Single shared instance. The private constructor below stops any other instance from being
     * made, and none of the static methods read this field.
     */
    public static final CardMapper INSTANCE = new CardMapper();

    private CardMapper() {
    }

    /**
     * Builds SavedCardDetails from the token the caller already holds plus the query result. The
     * saved card, its expiry, category and type are dereferenced with no null check, so the query
     * must return them. The consent-related blocks may be absent and come out as null or defaults
     * inside ConsentData.
     */
    public static SavedCardDetails createSavedCardDetails(String cardToken, GetSavedCardDetailQuery.Data savedCardDetail) {
        TokenizationEnforceData tokenizationEnforceData;
        Checks.checkNotNull(cardToken, "cardToken");
        Checks.checkNotNull(savedCardDetail, "savedCardDetail");
        // Maps the GraphQL ConsentType onto the commons enum of a similar name. A null consent
        // type or a null raw value skips parsing entirely, so the result is NONE.
        ConsentType consentType = savedCardDetail.getSavedCard().getConsentType();
        com.alralin.commons.cards.ConsentType parsedConsentType = null;
        String rawValue = consentType == null ? null : consentType.getRawValue();
        if (rawValue != null) {
            try {
                // Enum.valueOf needs the raw value to match a constant name exactly, including
                // case. Any other string throws IllegalArgumentException and leaves
                // parsedConsentType null.
                parsedConsentType = Enum.valueOf(com.alralin.commons.cards.ConsentType.class, rawValue);
            } catch (IllegalArgumentException e) {
                // unknown consent type, falls back to NONE below
            }
        }
        com.alralin.commons.cards.ConsentType resolvedConsentType = parsedConsentType;
        // For example, a raw value that names no commons constant leaves parsedConsentType null,
        // so resolvedConsentType becomes NONE and ConsentData never receives a null consent type.
        if (parsedConsentType == null) {
            resolvedConsentType = com.alralin.commons.cards.ConsentType.NONE;
        }
        // The know-more block is optional. When it is absent, tokenizationKnowMoreData stays null,
        // and a missing artwork passes a null image source instead of failing.
        GetSavedCardDetailQuery.TokenisationKnowMoreDetails tokenisationKnowMoreDetails = savedCardDetail.getSavedCard().getTokenisationKnowMoreDetails();
        TokenizationKnowMoreData tokenizationKnowMoreData = null;
        if (tokenisationKnowMoreDetails != null) {
            String headerText = tokenisationKnowMoreDetails.getHeaderText();
            List<String> longMessages = tokenisationKnowMoreDetails.getLongMessages();
            List<String> bulletPointers = tokenisationKnowMoreDetails.getBulletPointers();
            GetSavedCardDetailQuery.Artwork1 artwork = tokenisationKnowMoreDetails.getArtwork();
            tokenizationKnowMoreData = new TokenizationKnowMoreData(headerText, longMessages, bulletPointers, artwork == null ? null : artwork.getSrc());
        }
        // The enforced-consent block is optional as well. When it is absent, ConsentData gets a
        // null TokenizationEnforceData.
        GetSavedCardDetailQuery.TokenisationEnforcedConsentDetails tokenisationEnforcedConsentDetails = savedCardDetail.getSavedCard().getTokenisationEnforcedConsentDetails();
        if (tokenisationEnforcedConsentDetails == null) {
            tokenizationEnforceData = null;
        } else {
            GetSavedCardDetailQuery.FinalAppealDetails finalAppealDetails = tokenisationEnforcedConsentDetails.getFinalAppealDetails();
            // a final appeal is shown only when both its title and its message are non-empty
            boolean hasFinalAppeal = false;
            if (finalAppealDetails != null) {
                CharSequence title = finalAppealDetails.getTitle();
                if (!(title == null || title.length() == 0)) {
                    CharSequence message = finalAppealDetails.getMessage();
                    if (!(message == null || message.length() == 0)) {
                        hasFinalAppeal = true;
                    }
                }
            }
            // The title and message are passed through whatever the hasFinalAppeal flag says. A
            // title of "Wait" with an empty message yields hasFinalAppeal false, but "Wait" still
            // reaches TokenizationEnforceData, so readers should check the flag rather than the
            // texts.
            String headerText2 = tokenisationEnforcedConsentDetails.getHeaderText();
            List<String> longMessages2 = tokenisationEnforcedConsentDetails.getLongMessages();
            List<String> bulletPointers2 = tokenisationEnforcedConsentDetails.getBulletPointers();
            GetSavedCardDetailQuery.Artwork2 artwork2 = tokenisationEnforcedConsentDetails.getArtwork();
            String src = artwork2 == null ? null : artwork2.getSrc();
            GetSavedCardDetailQuery.FinalAppealDetails finalAppealDetails2 = tokenisationEnforcedConsentDetails.getFinalAppealDetails();
            String title2 = finalAppealDetails2 == null ? null : finalAppealDetails2.getTitle();
            GetSavedCardDetailQuery.FinalAppealDetails finalAppealDetails3 = tokenisationEnforcedConsentDetails.getFinalAppealDetails();
            tokenizationEnforceData = new TokenizationEnforceData(headerText2, longMessages2, bulletPointers2, src, hasFinalAppeal, title2, finalAppealDetails3 == null ? null : finalAppealDetails3.getMessage());
        }
        String cardNumber = savedCardDetail.getSavedCard().getCardNumber();
        String year = savedCardDetail.getSavedCard().getExpiry().getYear();
        String month = savedCardDetail.getSavedCard().getExpiry().getMonth();
        // The category is stored as its enum constant name via name(), not as a GraphQL raw value,
        // so a null category throws here.
        String categoryName = savedCardDetail.getSavedCard().getCategory().name();
        String issuer = savedCardDetail.getSavedCard().getIssuer();
        String typeName = savedCardDetail.getSavedCard().getType().getName();
        String nickname = savedCardDetail.getSavedCard().getNickname();
        String nameOnCard = savedCardDetail.getSavedCard().getNameOnCard();
        boolean isExpired = savedCardDetail.getSavedCard().getExpiry().isExpired();
        // The artwork for the card type is picked by CollectionUtils.resolveArtwork. A null pick
        // gives a null image source.
        GetSavedCardDetailQuery.Artwork typeArtwork = CollectionUtils.resolveArtwork(savedCardDetail.getSavedCard().getType().getArtwork());
        String typeArtworkSrc = typeArtwork == null ? null : typeArtwork.getSrc();
        GetSavedCardDetailQuery.SavedCard savedCard = savedCardDetail.getSavedCard();
        // With no tokenisation messages, the consent message becomes an empty string, while the
        // info, disable, penny-drop and colour texts become null.
        GetSavedCardDetailQuery.TokenisationMessages tokenisationMessages = savedCard.getTokenisationMessages();
        String consentMessage = tokenisationMessages == null ? null : tokenisationMessages.getConsentMessage();
        String consentMessageOrEmpty = consentMessage != null ? consentMessage : "";
        GetSavedCardDetailQuery.TokenisationMessages tokenisationMessages2 = savedCard.getTokenisationMessages();
        String consentInfoText = tokenisationMessages2 == null ? null : tokenisationMessages2.getConsentInfoText();
        GetSavedCardDetailQuery.TokenisationMessages tokenisationMessages3 = savedCard.getTokenisationMessages();
        String disableMessage = tokenisationMessages3 == null ? null : tokenisationMessages3.getDisableMessage();
        GetSavedCardDetailQuery.TokenisationMessages tokenisationMessages4 = savedCard.getTokenisationMessages();
        String pennyDropInfoText = tokenisationMessages4 == null ? null : tokenisationMessages4.getPennyDropInfoText();
        GetSavedCardDetailQuery.TokenisationMessages tokenisationMessages5 = savedCard.getTokenisationMessages();
        String backgroundColor = tokenisationMessages5 == null ? null : tokenisationMessages5.getBackgroundColor();
        GetSavedCardDetailQuery.TokenisationMessages tokenisationMessages6 = savedCard.getTokenisationMessages();
        String textColor = tokenisationMessages6 == null ? null : tokenisationMessages6.getTextColor();
        // A missing pre-select flag counts as false, so ConsentData always gets a primitive
        // boolean.
        Boolean preSelectConsent = savedCard.getPreSelectConsent();
        // Arguments are positional. Year comes before month here, and the expiry flag sits between
        // the name on card and the artwork source, so keep this order if SavedCardDetails changes.
        return new SavedCardDetails(cardToken, cardNumber, year, month, categoryName, issuer, typeName, nickname, nameOnCard, isExpired, typeArtworkSrc, new ConsentData(resolvedConsentType, consentMessageOrEmpty, consentInfoText, disableMessage, pennyDropInfoText, backgroundColor, textColor, tokenizationKnowMoreData, tokenizationEnforceData, preSelectConsent == null ? false : preSelectConsent.booleanValue()));
    }

    /**
     * Turns stored card info plus a freshly entered CVV into CardDetails. Expiry month and year
     * are stored as strings and parsed to int, so "07" becomes 7. A non-numeric or null expiry
     * string makes Integer.parseInt throw NumberFormatException.
     */
    public static CardDetails toCardDetails(SavedCardDetails savedCardInfo, String cvv) {
        Checks.checkNotNull(savedCardInfo, "savedCardInfo");
        Checks.checkNotNull(cvv, "cvv");
        String cardNumber = savedCardInfo.getCardNumber();
        int expiryMonth = Integer.parseInt(savedCardInfo.getCardExpiryMonth());
        int expiryYear = Integer.parseInt(savedCardInfo.getCardExpiryYear());
        String nameOnCard = savedCardInfo.getNameOnCard();
        // A missing name on card becomes an empty string, and so does a missing nickname on the
        // next lines, so CardDetails never gets either as null.
        if (nameOnCard == null) {
            nameOnCard = "";
        }
        String nickname = savedCardInfo.getNickname();
        return new CardDetails(cardNumber, cvv, expiryMonth, expiryYear, nameOnCard, nickname != null ? nickname : "");
    }

    /**
     * Maps each saved card to one SavedCardModel in list order. An empty input gives an empty
     * list, and each card's category, expiry and type must be non-null or the loop throws partway.
     */
    public static List<SavedCardModel> toSavedCardModels(List<GetSavedCardsListQuery.SavedCard> cardListFromGQL) {
        Checks.checkNotNull(cardListFromGQL, "cardListFromGQL");
        ArrayList arrayList = new ArrayList();
        for (GetSavedCardsListQuery.SavedCard savedCard : cardListFromGQL) {
            GetSavedCardsListQuery.Health health = savedCard.getHealth();
            InstrumentHealth instrumentHealth = null;
            // Builds health from the card's own health block. A null disable flag counts as false
            // both for the status lookup and for the stored flag, and a missing icon becomes an
            // empty icon source. The final false argument is fixed for saved cards, while
            // toBinInfo passes the down-health block flag in that slot.
            if (health != null) {
                HealthStatus.Companion companion = HealthStatus.Companion;
                Boolean disablePayment = health.getDisablePayment();
                HealthStatus object = companion.getObject(disablePayment == null ? false : disablePayment.booleanValue(), health.getMessage());
                String message = health.getMessage();
                Boolean disablePayment2 = health.getDisablePayment();
                boolean paymentDisabled = disablePayment2 == null ? false : disablePayment2.booleanValue();
                GetSavedCardsListQuery.Icon icon = health.getIcon();
                String src = icon == null ? null : icon.getSrc();
                String iconSrc = src != null ? src : "";
                String textColor = health.getTextColor();
                String backgroundColor = health.getBackgroundColor();
                instrumentHealth = new InstrumentHealth(object, message, paymentDisabled, iconSrc, textColor, backgroundColor, false);
            }
            InstrumentHealth savedCardHealth = instrumentHealth;
            // Cards with no health block get a default that reports UP with an empty message,
            // payment enabled, empty icon and text colour, and a null background. The model
            // therefore always carries a health object.
            if (instrumentHealth == null) {
                savedCardHealth = new InstrumentHealth(HealthStatus.UP, "", false, "", "", null, false);
            }
            String cardNumber = savedCard.getCardNumber();
            // The category raw value is looked up through CardCategoryEnum.Companion.getObject and
            // stored by constant name. This differs from createSavedCardDetails, which calls
            // name() on the GraphQL category directly.
            String categoryName = CardCategoryEnum.Companion.getObject(savedCard.getCategory().getRawValue()).name();
            String token = savedCard.getToken();
            String month = savedCard.getExpiry().getMonth();
            String year = savedCard.getExpiry().getYear();
            String issuer = savedCard.getIssuer();
            String typeName = savedCard.getType().getName();
            GetSavedCardsListQuery.Artwork resolveArtwork = CollectionUtils.resolveArtwork(savedCard.getType().getArtwork());
            // Nickname, name on card, availability, error message and promotion text are copied
            // exactly as the query returns them, nulls included.
            arrayList.add(new SavedCardModel(cardNumber, categoryName, token, month, year, issuer, typeName, resolveArtwork == null ? null : resolveArtwork.getSrc(), savedCard.getNickname(), savedCard.getNameOnCard(), savedCard.isAvailable(), savedCard.getErrorMessage(), savedCard.getPromotionText(), savedCardHealth));
        }
        return arrayList;
    }

    /**
     * Returns null when there are no BIN details, so callers must handle a null BinInfo. Otherwise
     * the type must be non-null, since its lengths, name and artwork are read without checks.
     */
    public static BinInfo toBinInfo(CardBinEligibilityQuery.CardBinDetails cardBinDetails) {
        TokenizationEnforceData tokenizationEnforceData;
        String textColor2 = null;
        if (cardBinDetails == null) {
            return null;
        }
        // Each bound comes from the cvv length list through the list helper. If a helper returns
        // null, the default from DefaultLengths is used. For example, if firstOrNull yields 3 and
        // lastOrNull yields 4, firstCvv is 3 and lastCvv is 4.
        Integer firstCvvLength = (Integer) CollectionUtils.firstOrNull(cardBinDetails.getType().getCvvLength());
        int firstCvv = firstCvvLength == null ? DefaultLengths.INSTANCE.cvvLengthDefault() : firstCvvLength.intValue();
        Integer lastCvvLength = (Integer) CollectionUtils.lastOrNull(cardBinDetails.getType().getCvvLength());
        int lastCvv = lastCvvLength == null ? DefaultLengths.INSTANCE.cvvLengthDefault() : lastCvvLength.intValue();
        Integer firstValidLength = (Integer) CollectionUtils.firstOrNull(cardBinDetails.getType().getValidLength());
        // For card-number lengths, a null first value falls back to validLengthMax and a null last
        // value falls back to validLengthMin.
        int firstValid = firstValidLength == null ? DefaultLengths.INSTANCE.validLengthMax() : firstValidLength.intValue();
        Integer lastValidLength = (Integer) CollectionUtils.lastOrNull(cardBinDetails.getType().getValidLength());
        int lastValid = lastValidLength == null ? DefaultLengths.INSTANCE.validLengthMin() : lastValidLength.intValue();
        String typeName = cardBinDetails.getType().getName();
        CardBinEligibilityQuery.Artwork resolveArtwork = CollectionUtils.resolveArtwork(cardBinDetails.getType().getArtwork());
        // BinMetaData takes the last cvv length before the first, and the last valid length before
        // the first. Swapping these positions changes which bound the receiver sees.
        BinMetaData binMetaData = new BinMetaData(typeName, cardBinDetails.getIssuer(), lastCvv, firstCvv, lastValid, firstValid, resolveArtwork == null ? null : resolveArtwork.getSrc());
        InstrumentHealth instrumentHealth = null;
        CardBinEligibilityQuery.Health health = cardBinDetails.getHealth();
        if (health != null) {
            HealthStatus.Companion companion = HealthStatus.Companion;
            Boolean disablePayment = health.getDisablePayment();
            HealthStatus object = companion.getObject(disablePayment == null ? false : disablePayment.booleanValue(), health.getMessage());
            String message = health.getMessage();
            Boolean disablePayment2 = health.getDisablePayment();
            boolean paymentDisabled = disablePayment2 == null ? false : disablePayment2.booleanValue();
            CardBinEligibilityQuery.Icon icon = health.getIcon();
            String src = icon == null ? null : icon.getSrc();
            String iconSrc = src != null ? src : "";
            String textColor = health.getTextColor();
            String backgroundColor = health.getBackgroundColor();
            // Unlike the saved-card list, the last InstrumentHealth argument comes from the BIN's
            // down-health block. A missing block or flag gives false.
            CardBinEligibilityQuery.DownHealthPolicy downHealthPolicy = cardBinDetails.getDownHealthPolicy();
            Boolean shouldBlock = downHealthPolicy == null ? null : downHealthPolicy.getShouldBlock();
            instrumentHealth = new InstrumentHealth(object, message, paymentDisabled, iconSrc, textColor, backgroundColor, shouldBlock == null ? false : shouldBlock.booleanValue());
        }
        // Same consent-type resolution as in createSavedCardDetails: a null or unmatched raw value
        // ends as NONE.
        ConsentType consentType = cardBinDetails.getConsentType();
        com.alralin.commons.cards.ConsentType parsedConsentType = null;
        String rawValue = consentType == null ? null : consentType.getRawValue();
        if (rawValue != null) {
            try {
                parsedConsentType = Enum.valueOf(com.alralin.commons.cards.ConsentType.class, rawValue);
            } catch (IllegalArgumentException e) {
                // unknown consent type, falls back to NONE below
            }
        }
        com.alralin.commons.cards.ConsentType resolvedConsentType = parsedConsentType;
        if (parsedConsentType == null) {
            resolvedConsentType = com.alralin.commons.cards.ConsentType.NONE;
        }
        // Optional know-more block, mapped the same way as for saved cards, with a null image
        // source when the artwork is missing.
        CardBinEligibilityQuery.TokenisationKnowMoreDetails tokenisationKnowMoreDetails = cardBinDetails.getTokenisationKnowMoreDetails();
        TokenizationKnowMoreData tokenizationKnowMoreData = null;
        if (tokenisationKnowMoreDetails != null) {
            String headerText = tokenisationKnowMoreDetails.getHeaderText();
            List<String> longMessages = tokenisationKnowMoreDetails.getLongMessages();
            List<String> bulletPointers = tokenisationKnowMoreDetails.getBulletPointers();
            CardBinEligibilityQuery.Artwork1 artwork = tokenisationKnowMoreDetails.getArtwork();
            tokenizationKnowMoreData = new TokenizationKnowMoreData(headerText, longMessages, bulletPointers, artwork == null ? null : artwork.getSrc());
        }
        CardBinEligibilityQuery.TokenisationEnforcedConsentDetails tokenisationEnforcedConsentDetails = cardBinDetails.getTokenisationEnforcedConsentDetails();
        if (tokenisationEnforcedConsentDetails == null) {
            tokenizationEnforceData = null;
        } else {
            // The flag is set only when the final appeal block exists and both of its texts are
            // non-empty, as in the saved-card path.
            CardBinEligibilityQuery.FinalAppealDetails finalAppealDetails = tokenisationEnforcedConsentDetails.getFinalAppealDetails();
            // a final appeal is shown only when both its title and its message are non-empty
            boolean hasFinalAppeal = false;
            if (finalAppealDetails != null) {
                CharSequence title = finalAppealDetails.getTitle();
                if (!(title == null || title.length() == 0)) {
                    CharSequence message2 = finalAppealDetails.getMessage();
                    if (!(message2 == null || message2.length() == 0)) {
                        hasFinalAppeal = true;
                    }
                }
            }
            // Title and message go into TokenizationEnforceData independently of the flag, exactly
            // as in createSavedCardDetails.
            String headerText2 = tokenisationEnforcedConsentDetails.getHeaderText();
            List<String> longMessages2 = tokenisationEnforcedConsentDetails.getLongMessages();
            List<String> bulletPointers2 = tokenisationEnforcedConsentDetails.getBulletPointers();
            CardBinEligibilityQuery.Artwork2 artwork2 = tokenisationEnforcedConsentDetails.getArtwork();
            String src2 = artwork2 == null ? null : artwork2.getSrc();
            CardBinEligibilityQuery.FinalAppealDetails finalAppealDetails2 = tokenisationEnforcedConsentDetails.getFinalAppealDetails();
            String title2 = finalAppealDetails2 == null ? null : finalAppealDetails2.getTitle();
            CardBinEligibilityQuery.FinalAppealDetails finalAppealDetails3 = tokenisationEnforcedConsentDetails.getFinalAppealDetails();
            tokenizationEnforceData = new TokenizationEnforceData(headerText2, longMessages2, bulletPointers2, src2, hasFinalAppeal, title2, finalAppealDetails3 == null ? null : finalAppealDetails3.getMessage());
        }
        String bin = cardBinDetails.getBin();
        String issuer = cardBinDetails.getIssuer();
        // The subscription flag stays a nullable Boolean in BinInfo. The block-on-down flag below
        // is collapsed to false when missing.
        Boolean supportsSubscription = cardBinDetails.getSupportsSubscription();
        CardBinEligibilityQuery.DownHealthPolicy downHealthPolicy2 = cardBinDetails.getDownHealthPolicy();
        Boolean shouldBlock2 = downHealthPolicy2 == null ? null : downHealthPolicy2.getShouldBlock();
        CardBinEligibilityQuery.TokenisationMessages tokenisationMessages = cardBinDetails.getTokenisationMessages();
        String consentMessage = tokenisationMessages == null ? null : tokenisationMessages.getConsentMessage();
        String consentMessageOrEmpty = consentMessage != null ? consentMessage : "";
        CardBinEligibilityQuery.TokenisationMessages tokenisationMessages2 = cardBinDetails.getTokenisationMessages();
        String consentInfoText = tokenisationMessages2 == null ? null : tokenisationMessages2.getConsentInfoText();
        CardBinEligibilityQuery.TokenisationMessages tokenisationMessages3 = cardBinDetails.getTokenisationMessages();
        String disableMessage = tokenisationMessages3 == null ? null : tokenisationMessages3.getDisableMessage();
        CardBinEligibilityQuery.TokenisationMessages tokenisationMessages4 = cardBinDetails.getTokenisationMessages();
        String pennyDropInfoText = tokenisationMessages4 == null ? null : tokenisationMessages4.getPennyDropInfoText();
        CardBinEligibilityQuery.TokenisationMessages tokenisationMessages5 = cardBinDetails.getTokenisationMessages();
        String backgroundColor2 = tokenisationMessages5 == null ? null : tokenisationMessages5.getBackgroundColor();
        CardBinEligibilityQuery.TokenisationMessages tokenisationMessages6 = cardBinDetails.getTokenisationMessages();
        // This text colour starts as null and is filled only when tokenisation messages exist.
        // That matches the ternaries used for the other message fields.
        if (tokenisationMessages6 != null) {
            textColor2 = tokenisationMessages6.getTextColor();
        }
        Boolean preSelectConsent = cardBinDetails.getPreSelectConsent();
        // Here instrumentHealth may be null when the BIN has no health block, unlike
        // toSavedCardModels, which substitutes a default UP health.
        return new BinInfo(bin, binMetaData, issuer, instrumentHealth, supportsSubscription, shouldBlock2 == null ? false : shouldBlock2.booleanValue(), new ConsentData(resolvedConsentType, consentMessageOrEmpty, consentInfoText, disableMessage, pennyDropInfoText, backgroundColor2, textColor2, tokenizationKnowMoreData, tokenizationEnforceData, preSelectConsent == null ? false : preSelectConsent.booleanValue()));
    }
}
