/*
 * Declares card payment operations for an Android app. requestCardConsent and addCard take an
 * Activity and a request code. getSavedCards, checkCard and getBinInfo return nothing directly and
 * instead deliver their outcome through a ResponseListener typed to the expected result: a
 * saved-card list, a Boolean or a BinInfo.
 */
package app;

import android.app.Activity;

import com.alralin.commons.ResponseListener;
import com.alralin.commons.cards.BinDetailsPaymentFlow;
import com.alralin.commons.cards.BinInfo;
import com.alralin.commons.cards.CardDetails;
import com.alralin.commons.cards.ConsentType;
import com.alralin.commons.cards.SavedCardModel;

import java.util.List;

public interface CardService {
  void requestCardConsent(
      Activity activity,
      int requestCode,
      String paymentTransactionId,
      String billingFirstName,
      String billingLastName,
      String billingEmailID,
      ConsentType consentType);

  void addCard(
      Activity activity,
      int requestCode,
      String paymentTransactionId,
      String transactionId,
      CardDetails cardDetails,
      ConsentType consentType);

  void getSavedCards(String passrefID, String customerId, ResponseListener<List<SavedCardModel>> resultListener);

  void checkCard(
      String cardModel,
      String cardNumber,
      String limits,
      ResponseListener<Boolean> resultListener);

  void getBinInfo(
      String requestCardBin,
      String requestCurrency,
      String passrefID,
      BinDetailsPaymentFlow binDetailsPaymentFlow,
      ResponseListener<BinInfo> responseListener);
}
