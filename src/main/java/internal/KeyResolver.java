package internal;

public abstract class KeyResolver {
    public static final Factory Factory = new Factory((byte) 0);
    /**
     * One shared key instance, returned by root() and by every of() call.
     */
    private static final RecordKey ROOT = new RecordKey("QUERY_ROOT");

    public abstract RecordKey getQuery();

    public abstract RecordKey getTarget();

    public static final RecordKey root() {
        return ROOT;
    }

    /**
     * The operation is ignored, so the result is always the root key.
     */
    public static final RecordKey of(QueryOperation<?, ?, ?> operation) {
        return Factory.of(operation);
    }

    public static final class Factory {
        private Factory() {
        }

        public Factory(byte b) {
            this();
        }

        // Every operation resolves to the shared root key.
        public static RecordKey of(QueryOperation<?, ?, ?> operation) {
            return KeyResolver.root();
        }
    }
}
