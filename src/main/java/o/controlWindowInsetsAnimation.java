package o;

abstract class controlWindowInsetsAnimation<E> extends WindowInsetsCompat$Impl29<E> {
    protected final long maxQueueCapacity;

    controlWindowInsetsAnimation(int initialCapacity, int maxCapacity) {
        super(initialCapacity);
        // maxCapacity must be at least 4, and the rounded initial capacity must stay strictly
        // below the rounded maximum.
        setAction.checkGreaterThanOrEqual(maxCapacity, 4, "maxCapacity");
        setAction.checkLessThan(setMovementGranularity.roundToPowerOfTwo(initialCapacity), setMovementGranularity.roundToPowerOfTwo(maxCapacity), "initialCapacity");
        // The stored limit is double the rounded maximum, for example 64 becomes 128.
        this.maxQueueCapacity = ((long) setMovementGranularity.roundToPowerOfTwo(maxCapacity)) << 1;
    }
}
