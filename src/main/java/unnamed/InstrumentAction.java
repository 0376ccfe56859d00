package unnamed;

/** The instrument actions that a mocked gateway answer (DMockDeserializer) can be for. */
public enum InstrumentAction {
    FETCH,
    PAY,
    SAVE_AND_PAY,
    FETCH_BIN_INFO,
    DELETE,
    LINK,
    UNLINK,
    PAY_WITH_VPA,
    CHECK_SHOULD_SHOW_SDK
}
