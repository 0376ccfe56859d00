package app;

abstract class TransportPayload {
    public abstract String getBackendName();

    abstract PayloadEncoder<?, byte[]> getEncodedPayload();

    abstract PayloadHolder<?> getPayload();

    public abstract PayloadPriority getPriority();

    public abstract TransportContext getTransportContext();

    /**
     * The encoder runs again on every call because no result is cached.
     */
    public byte[] getPayloadBytes() {
        // The raw cast lets the wildcard-typed encoder accept the payload content.
        return (byte[]) ((PayloadEncoder) getEncodedPayload()).apply(getPayload().getContent());
    }

    public static Builder builder() {
        return new TransportPayloadImpl.PayloadBuilder();
    }

    /**
     * Encoder, payload and priority setters are package-private, so only this package can set
     * them.
     */
    public static abstract class Builder {
        public abstract TransportPayload build();

        abstract Builder setEncodedPayload(PayloadEncoder<?, byte[]> encoder);

        public abstract Builder setBackendName(String backendName);

        abstract Builder setPayload(PayloadHolder<?> payload);

        abstract Builder setPriority(PayloadPriority priority);

        public abstract Builder setTransportContext(TransportContext transportContext);
    }
}
