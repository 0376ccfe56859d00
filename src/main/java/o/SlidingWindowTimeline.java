/*
 * Seek index filled in while reading: addPoint appends time and position pairs, and lookups do a
 * floor binary search in one list and read the same index in the other. It starts with time 0 at
 * the constructor's second argument. getDurationUs returns the first constructor argument, which
 * setTimeUs can replace, and getDataEndPosition returns the third.
 */
package o;

import androidx.media3.common.util.LongArray;
import androidx.media3.common.util.Util;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.SeekPoint;

final class SlidingWindowTimeline implements Seeker {
    private final long durationUs;
    private long timeUs;
    private final LongArray positions;
    private final LongArray timestamps;

    @Override
    public boolean isSeekable() {
        return true;
    }

    public SlidingWindowTimeline(long timeUs, long keyframePositionUs, long durationMs) {
        this.timeUs = timeUs;
        this.durationUs = durationMs;
        this.timestamps = new LongArray();
        this.positions = new LongArray();
        this.timestamps.add(0);
        this.positions.add(keyframePositionUs);
    }

    @Override
    public long getTimeUs(long position) {
        // Example: positions [500, 900], timestamps [0, 200000]; position 700 floors to index 0
        // and gives time 0, and any position below 500 also gives index 0.
        return this.timestamps.get(Util.binarySearchFloor(this.positions, position, true, true));
    }

    @Override
    public long getDataEndPosition() {
        return this.durationUs;
    }

    @Override
    public long getDurationUs() {
        return this.timeUs;
    }

    @Override
    public SeekMap.SeekPoints getSeekPoints(long time) {
        int index = Util.binarySearchFloor(this.timestamps, time, true, true);
        SeekPoint seekPoint = new SeekPoint(this.timestamps.get(index), this.positions.get(index));
        // An exact hit or the last entry gives one point; otherwise the points at both sides of
        // the time are returned.
        if (seekPoint.timeUs == time || index == this.timestamps.size() - 1) {
            return new SeekMap.SeekPoints(seekPoint);
        }
        int i = index + 1;
        return new SeekMap.SeekPoints(seekPoint, new SeekPoint(this.timestamps.get(i), this.positions.get(i)));
    }

    public void addPoint(long time, long position) {
        // Skipped times keep the timestamps strictly increasing, which the binary searches rely
        // on.
        if (isTimeInIndex(time)) {
            return;
        }
        this.timestamps.add(time);
        this.positions.add(position);
    }

    public boolean isTimeInIndex(long time) {
        LongArray timestamps = this.timestamps;
        // Example: last time 0; adding 50000 gives 50000 < 100000 and is skipped, adding 150000 is
        // stored, and any time before the last one is also skipped since its difference is
        // negative.
        long elapsed = time - timestamps.get(timestamps.size() - 1);
        // times within this distance of the last indexed time count as already indexed
        return elapsed < 100000L;
    }

    void setTimeUs(long timeUs) {
        this.timeUs = timeUs;
    }
}
