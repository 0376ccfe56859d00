/*
 * Receives the outcome of a payment: a redirect with payment and result URLs, success, failure or
 * cancellation.
 */
package o;

import com.alralin.commons.PaymentResult;

public interface PaymentCallback {
    void onRedirect(String paymentUrl, String resultUrl);

    void onSuccess(PaymentResult result);

    void onFailure(Throwable error);

    void onCancel();
}
