package o;

/**
 * One memory gauge reading of o/MemorySampler: when it was taken (microseconds since the epoch) and the app's Java
 * heap in use then (kilobytes); made through its builder.
 */
public final class AndroidMemoryReading {
    public final long clientTimeUs;
    public final int usedAppJavaHeapMemoryKb;

    private AndroidMemoryReading(long clientTimeUs, int usedAppJavaHeapMemoryKb) {
        this.clientTimeUs = clientTimeUs;
        this.usedAppJavaHeapMemoryKb = usedAppJavaHeapMemoryKb;
    }

    public static Builder $values() {
        return new Builder();
    }

    public static final class Builder {
        private long clientTimeUs;
        private int usedAppJavaHeapMemoryKb;

        /** The time the reading was taken. */
        public Builder InstrumentAction(long clientTimeUs) {
            this.clientTimeUs = clientTimeUs;
            return this;
        }

        /** The heap in use, in kilobytes. */
        public Builder $values(int usedAppJavaHeapMemoryKb) {
            this.usedAppJavaHeapMemoryKb = usedAppJavaHeapMemoryKb;
            return this;
        }

        public AndroidMemoryReading InstrumentAction() {
            return new AndroidMemoryReading(clientTimeUs, usedAppJavaHeapMemoryKb);
        }
    }
}
