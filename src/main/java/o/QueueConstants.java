/*
 * Tuning constants read once at class load. The cache line size comes from the
 * jctools.cacheLineSize property, defaulting to 64. Both batch sizes are four per processor, for
 * example 32 on 8 processors.
 */
package o;

public interface QueueConstants {
    public static final int CACHE_LINE_SIZE = Integer.getInteger("jctools.cacheLineSize", 64).intValue();
    public static final int CPUs = Runtime.getRuntime().availableProcessors();
    public static final int RECOMENDED_OFFER_BATCH = QueueConstants.CPUs * 4;
    public static final int RECOMENDED_POLL_BATCH = QueueConstants.RECOMENDED_OFFER_BATCH;
}
