/*
 * Runs the card API against a local gateway server over HTTP and checks that a refused card is
 * neither accepted nor stored. The class setup starts the server and points the
 * payments.graphqlUrl property at it before the service is obtained. savedCards then reads a
 * customer's stored cards back through the mapper.
 */
package com.alralin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.alralin.commons.ErrorResult;
import com.alralin.commons.cards.ConsentType;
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
        // The port returned by start goes into the endpoint URL, and the property is set before
        // the service is fetched on the next line.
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
    public void cardFailingTheChecksumDigitIsRefusedWithTheGatewaysCode() {
        Customer customer = new Customer("C10", Input.absent(), Input.absent(), Input.absent());
        try {
            api.saveCard("M1", "A1", "4111111111111112", "Asha", "", customer,
                    new CardExpiryInput("2031", "12"), "sum", "req", ConsentType.NONE, null).blockingFirst();
            fail();
        } catch (RuntimeException e) {
            // The gateway's ErrorResult arrives as the cause of the RuntimeException thrown from
            // blockingFirst, so the cast and code check depend on that wrapping.
            assertEquals("INVALID_CARD", ((ErrorResult) e.getCause()).getCode());
        }
        // A refused card must leave nothing saved for this customer.
        assertTrue(savedCards("C10").isEmpty());
    }
}
