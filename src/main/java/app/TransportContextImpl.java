/*
 * Holds an immutable transport context. ContextBuilder collects a backend name, optional extras
 * and a priority, and build checks the two required ones before it calls the private constructor.
 * Equality and hashing go by content, so contexts built with equal names, equal extras bytes and
 * equal priorities can stand for each other as map keys.
 */
package app;

import com.google.android.datatransport.Priority;

import java.util.Arrays;

/** The value class behind TransportContext.builder(): a backend name, optional extras and a priority. */
final class TransportContextImpl extends TransportContext {
    private final String backendName;
    /**
     * May be null, since setExtras takes null; the constructor stores this same array and
     * getExtras returns it.
     */
    private final byte[] extras;
    private final Priority priority;

    private TransportContextImpl(String backendName, byte[] extras, Priority priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }

    @Override
    public String getBackendName() {
        return backendName;
    }

    @Override
    public byte[] getExtras() {
        return extras;
    }

    @Override
    public Priority getPriority() {
        return priority;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof TransportContext)) {
            return false;
        }
        TransportContext that = (TransportContext) o;
        // Reads the field directly for this class and goes through getExtras for other
        // TransportContext subtypes. Arrays.equals then compares contents, so a null extras equals
        // only another null.
        byte[] thatExtras = that instanceof TransportContextImpl ? ((TransportContextImpl) that).extras : that.getExtras();
        return backendName.equals(that.getBackendName()) && Arrays.equals(extras, thatExtras) && priority.equals(that.getPriority());
    }

    @Override
    public int hashCode() {
        // Mixes the three parts with the multiplier 1000003 and XOR. Arrays.hashCode gives 0 for
        // null extras and a content hash otherwise, which keeps it in line with equals.
        return ((backendName.hashCode() * 1000003) ^ Arrays.hashCode(extras)) * 1000003 ^ priority.hashCode();
    }

    static final class ContextBuilder extends TransportContext.Builder {
        private String backendName;
        private byte[] extras;
        private Priority priority;

        @Override
        public TransportContext build() {
            // Names every missing required field in one message; with neither set, the message is
            // "Missing required properties: backendName priority".
            if (backendName == null || priority == null) {
                throw new IllegalStateException("Missing required properties:" + (backendName == null ? " backendName" : "") + (priority == null ? " priority" : ""));
            }
            return new TransportContextImpl(backendName, extras, priority);
        }

        @Override
        public TransportContext.Builder setBackendName(String backendName) {
            if (backendName == null) {
                throw new NullPointerException("Null backendName");
            }
            this.backendName = backendName;
            return this;
        }

        @Override
        public TransportContext.Builder setExtras(byte[] extras) {
            this.extras = extras;
            return this;
        }

        @Override
        public TransportContext.Builder setPriority(Priority priority) {
            if (priority == null) {
                throw new NullPointerException("Null priority");
            }
            this.priority = priority;
            return this;
        }
    }
}
