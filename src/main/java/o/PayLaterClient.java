/*
 * Declares the pay-later operations: requesting a payment, checking availability as a Boolean or
 * as detailed results, and opening the pay-later flow from an Activity. The methods return
 * nothing, so results come back only through a ResponseListener; openPayLater takes a request code
 * instead of a listener.
 */
package o;

import android.app.Activity;

import com.alralin.commons.PaymentResult;
import com.alralin.commons.ResponseListener;
import com.alralin.commons.paylater.PayLaterAvailbilityDetails;
import com.alralin.commons.paylater.PayLaterEnum;

public interface PayLaterClient {

    void requestPayment(final String zAccesstoken, final String request, final ResponseListener<PaymentResult> responseListener);

    void checkAvailability(final String orderId, final String ztoken, final ResponseListener<Boolean> responseListener, PayLaterEnum payLaterEnum);

    void fetchAvailability(final String orderId, final String zAccesstoken, final ResponseListener<PayLaterAvailbilityDetails> responseListener, PayLaterEnum payLaterEnum);

    void openPayLater(final Activity activityContext, final int paylaterRequestCode, final String payLaterToken, final String orderId, PayLaterEnum payLaterEnum);
}
