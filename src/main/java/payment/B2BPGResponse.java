package payment;

/** The PhonePe B2B payment gateway's response that o/B2BPGResponseWrapper holds; named only as a type. */
public final class B2BPGResponse {
}
