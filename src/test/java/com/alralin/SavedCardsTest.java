package com.alralin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.alralin.commons.ErrorResult;
import com.alralin.commons.HealthStatus;
import com.alralin.commons.cards.ConsentType;
import com.alralin.commons.cards.SavedCardDetails;
import com.alralin.commons.cards.SavedCardModel;
import com.alralin.graphql.type.CardExpiryInput;
import com.alralin.graphql.type.Customer;
import com.apollographql.apollo.api.Input;

import java.util.List;

import o.CardMapper;
import o.PaymentServiceProvider;
import o.GraphQlInterface;
import standin.PaymentGatewayServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class SavedCardsTest {

    private static final PaymentGatewayServer gateway = new PaymentGatewayServer();
    private static GraphQlInterface api;

    @BeforeClass
    public static void startGateway() {
        System.setProperty("payments.graphqlUrl", "http://127.0.0.1:" + gateway.start(0) + "/graphql");
        api = PaymentServiceProvider.service();
    }

    @AfterClass
    public static void stopGateway() {
        gateway.stop();
    }

    private static List<SavedCardModel> savedCards(String customerId) {
        return CardMapper.toSavedCardModels(api.getSavedCardsList("M1", "A1", customerId, 100.0, "req", "sum")
                .blockingFirst().getSavedCards());
    }

    @Test
    public void savedCardIsListedMaskedWithItsDetailsUntilDeleted() {
        Customer customer = new Customer("C9", Input.absent(), Input.absent(), Input.absent());
        String token = api.saveCard("M1", "A1", "4111111111111111", "Asha", "Travel", customer,
                new CardExpiryInput("2031", "12"), "sum", "req", ConsentType.NONE, null).blockingFirst().getSaveCard().getToken();

        List<SavedCardModel> cards = savedCards("C9");
        assertEquals(1, cards.size());
        SavedCardModel card = cards.get(0);
        assertEquals("XXXX XXXX XXXX 1111", card.getCardNumber());
        assertEquals("CREDIT", card.getCardType());
        assertEquals("VISA", card.getCardBrand());
        assertEquals(token, card.getCardToken());
        assertEquals(HealthStatus.UP, card.getHealth().getHealthStatus());

        SavedCardDetails details = CardMapper.createSavedCardDetails(token,
                api.getSavedCardDetail("M1", "A1", "C9", token, "sum", "req").blockingFirst());
        assertEquals("Asha", details.getNameOnCard());
        assertFalse(details.isExpired());
        assertEquals(ConsentType.NONE, details.getConsentData().getConsentType());

        api.deleteCard("M1", "A1", "C9", token, "sum", "req").blockingFirst();
        assertTrue(savedCards("C9").isEmpty());
    }

    @Test
    public void cardFailingTheChecksumDigitIsRefusedWithTheGatewaysCode() {
        Customer customer = new Customer("C10", Input.absent(), Input.absent(), Input.absent());
        try {
            api.saveCard("M1", "A1", "4111111111111112", "Asha", "", customer,
                    new CardExpiryInput("2031", "12"), "sum", "req", ConsentType.NONE, null).blockingFirst();
            fail();
        } catch (RuntimeException e) {
            assertEquals("INVALID_CARD", ((ErrorResult) e.getCause()).getCode());
        }
        assertTrue(savedCards("C10").isEmpty());
    }
}
