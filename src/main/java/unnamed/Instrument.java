package unnamed;

/** The payment instruments that a mocked gateway answer (DMockDeserializer) can be for. */
public enum Instrument {
    CARD,
    WALLET,
    PAY_LATER,
    UPI,
    NET_BANKING
}
