/*
 * Holds an immutable payload for sending. The builder's setters store values without checking, and
 * only build enforces that the backend name, encoder, event, encoding and transport context are
 * all set before it calls the private constructor. The encoder and event getters and their setters
 * are package-private, so only code in this package can read or supply them.
 */
package app;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.Event;
import com.google.android.datatransport.Transformer;

/**
 * The value class behind TransportPayload.builder(): an event for a backend, with the encoder of
 * its payload, the payload's encoding and the transport context it is sent in; all are required.
 */
final class TransportPayloadImpl extends TransportPayload {
    private final String backendName;
    private final Transformer<?, byte[]> encodedPayload;
    private final Event<?> payload;
    /**
     * The payload's Encoding, which getPriority returns.
     */
    private final Encoding priority;
    private final TransportContext transportContext;

    private TransportPayloadImpl(String backendName, Transformer<?, byte[]> encodedPayload, Event<?> payload,
            Encoding priority, TransportContext transportContext) {
        this.backendName = backendName;
        this.encodedPayload = encodedPayload;
        this.payload = payload;
        this.priority = priority;
        this.transportContext = transportContext;
    }

    @Override
    public String getBackendName() {
        return backendName;
    }

    @Override
    Transformer<?, byte[]> getEncodedPayload() {
        return encodedPayload;
    }

    @Override
    Event<?> getPayload() {
        return payload;
    }

    @Override
    public Encoding getPriority() {
        return priority;
    }

    @Override
    public TransportContext getTransportContext() {
        return transportContext;
    }

    /**
     * The fields are not reset by build, so a second build call gives another payload with the
     * same values unless a setter changed them in between.
     */
    static final class PayloadBuilder extends TransportPayload.Builder {
        private String backendName;
        private Transformer<?, byte[]> encodedPayload;
        private Event<?> payload;
        private Encoding priority;
        private TransportContext transportContext;

        @Override
        public TransportPayload build() {
            // Joins a leading-space name for each null field in declaration order. With only
            // payload and transportContext unset, this gives " payload transportContext"; an empty
            // string means every field is present.
            String missing = (backendName == null ? " backendName" : "") + (encodedPayload == null ? " encodedPayload" : "")
                    + (payload == null ? " payload" : "") + (priority == null ? " priority" : "")
                    + (transportContext == null ? " transportContext" : "");
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The values are passed through as set, so the built payload keeps the same
            // references.
            return new TransportPayloadImpl(backendName, encodedPayload, payload, priority, transportContext);
        }

        /**
         * Setters accept null, so a cleared field is caught only later, when build runs.
         */
        @Override
        TransportPayload.Builder setEncodedPayload(Transformer<?, byte[]> encoder) {
            this.encodedPayload = encoder;
            return this;
        }

        @Override
        public TransportPayload.Builder setBackendName(String backendName) {
            this.backendName = backendName;
            return this;
        }

        @Override
        TransportPayload.Builder setPayload(Event<?> payload) {
            this.payload = payload;
            return this;
        }

        @Override
        TransportPayload.Builder setPriority(Encoding priority) {
            this.priority = priority;
            return this;
        }

        @Override
        public TransportPayload.Builder setTransportContext(TransportContext transportContext) {
            this.transportContext = transportContext;
            return this;
        }
    }
}
