package o;

import java.util.List;

public abstract class OffsetTimeline extends OutputBuffer implements TimedSource {
    private long endUs;
    private TimedSource source;


    /**
     * j becomes the buffer time and j2 the offset added to every source time.
     */
    public void initialize(long j, TimedSource parent, long j2) {
        timeUs = j;
        source = parent;

        // Long.MAX_VALUE means no explicit offset: the buffer time is used instead.
        endUs = j2 == Long.MAX_VALUE ? timeUs : j2;
    }

    @Override
    public int getPeriodCount() {
        // source is null after release, so every query needs initialize to have run since.
        return Checks.checkNotNull(source).getPeriodCount();
    }

    @Override
    public long getTimeAt(int i) {
        // Source times are shifted forward by endUs.
        return Checks.checkNotNull(source).getTimeAt(i) + endUs;
    }

    @Override
    public int getNextIndex(long j) {
        // Queries are shifted back first: with endUs 1000000, asking for 1500000 asks the source
        // for 500000.
        return Checks.checkNotNull(source).getNextIndex(j - endUs);
    }

    @Override
    public List<TimedItem> getItemsAt(long j) {
        return Checks.checkNotNull(source).getItemsAt(j - endUs);
    }

    @Override
    public void release() {
        super.release();
        source = null;
    }
}
