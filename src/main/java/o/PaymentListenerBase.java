package o;

/** The payment requests' common type ({@code o/PaymentResponseHandler} extends it); named only as a type. */
public interface PaymentListenerBase {
}
