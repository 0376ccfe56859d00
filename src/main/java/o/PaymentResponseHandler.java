/*
 * Requests a payment result, which is delivered to the supplied listener.
 */
package o;

import com.alralin.commons.PaymentResult;
import com.alralin.commons.ResponseListener;

public interface PaymentResponseHandler extends PaymentListenerBase {
  void request(ResponseListener<PaymentResult> paramResponseListener);
}
