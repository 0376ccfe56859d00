/*
 * Abstract bundle of an event, a transformer that encodes the event's content to bytes, a backend
 * name, an Encoding returned by getPriority, and a transport context. getPayloadBytes joins these
 * by applying the transformer to the event's payload. Instances come from TransportPayloadImpl's
 * builder. Its payload, encoder and Encoding setters are package-private, while the backend name
 * and context setters are public.
 */
package app;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.Event;
import com.google.android.datatransport.Transformer;

abstract class TransportPayload {
    public abstract String getBackendName();

    abstract Transformer<?, byte[]> getEncodedPayload();

    abstract Event<?> getPayload();

    public abstract Encoding getPriority();

    public abstract TransportContext getTransportContext();

    /**
     * The encoder runs again on every call, since nothing here stores the resulting bytes.
     */
    public byte[] getPayloadBytes() {
        // The raw cast lets the wildcard-typed encoder accept the payload content.
        return (byte[]) ((Transformer) getEncodedPayload()).apply(getPayload().getPayload());
    }

    public static Builder builder() {
        return new TransportPayloadImpl.PayloadBuilder();
    }

    public static abstract class Builder {
        public abstract TransportPayload build();

        abstract Builder setEncodedPayload(Transformer<?, byte[]> encoder);

        public abstract Builder setBackendName(String backendName);

        abstract Builder setPayload(Event<?> payload);

        abstract Builder setPriority(Encoding priority);

        public abstract Builder setTransportContext(TransportContext transportContext);
    }
}
