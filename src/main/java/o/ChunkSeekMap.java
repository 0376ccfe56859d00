/*
 * Builds a seek index from an ID3 MLLT frame and converts between playback time and byte position
 * by linear interpolation between reference points. create accumulates byte and millisecond steps
 * from a start position into two parallel arrays, and getSeekPoints and getTimeUs both go through
 * interpolate in opposite directions. Times are kept in milliseconds and converted to microseconds
 * on the way in and out. The data end is reported as -1 and the map always claims to be seekable.
 */
package o;

import androidx.media3.common.C;
import androidx.media3.common.util.Util;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.SeekPoint;

import androidx.media3.extractor.metadata.id3.MlltFrame;

final class ChunkSeekMap implements Seeker {
    private final long[] cumulativeBytes;
    private final long durationUs;
    private final long[] timesUs;

    @Override
    public long getDataEndPosition() {
        return -1;
    }

    @Override
    public boolean isSeekable() {
        return true;
    }

    /**
     * Example: position 1000, 400 bytes and 26 ms between references, byte deviations [0, 10], ms
     * deviations [0, 1] give positions [1000, 1400, 1810] and times [0, 26, 53].
     */
    public static ChunkSeekMap create(long position, MlltFrame mlltFrame, long durationUs) {
        int length = mlltFrame.bytesDeviations.length;
        int count = length + 1;
        long[] positions = new long[count];
        long[] times = new long[count];
        positions[0] = position;
        long time = 0;
        times[0] = 0;
        for (int i = 1; i <= length; i++) {
            position += mlltFrame.bytesBetweenReference + mlltFrame.bytesDeviations[i - 1];
            time += mlltFrame.millisecondsBetweenReference + mlltFrame.millisecondsDeviations[i - 1];
            positions[i] = position;
            times[i] = time;
        }
        return new ChunkSeekMap(positions, times, durationUs);
    }

    /**
     * create passes positions first, so timesUs holds the byte positions and cumulativeBytes holds
     * the times in milliseconds.
     */
    private ChunkSeekMap(long[] timesUs, long[] cumulativeBytes, long durationUs) {
        this.timesUs = timesUs;
        this.cumulativeBytes = cumulativeBytes;
        // -9223372036854775807L marks an unset duration; fall back to the last indexed value
        this.durationUs = durationUs == C.TIME_UNSET ? Util.msToUs(cumulativeBytes[cumulativeBytes.length - 1]) : durationUs;
    }

    @Override
    public SeekMap.SeekPoints getSeekPoints(long timeUs) {
        // The time is clamped to [0, durationUs] and converted to milliseconds before the lookup;
        // with the example arrays, 13000 us becomes 13 ms, lies halfway from 0 to 26, and maps to
        // byte 1200.
        android.util.Pair<Long, Long> point = interpolate(Util.usToMs(Util.constrainValue(timeUs, 0L, this.durationUs)), this.cumulativeBytes, this.timesUs);
        long seekTimeUs = Util.msToUs(((Long) point.first).longValue());
        long position = ((Long) point.second).longValue();
        return new SeekMap.SeekPoints(new SeekPoint(seekTimeUs, position));
    }

    @Override
    public long getTimeUs(long position) {
        return Util.msToUs(((Long) interpolate(position, this.timesUs, this.cumulativeBytes).second).longValue());
    }

    @Override
    public long getDurationUs() {
        return this.durationUs;
    }

    // Linearly interpolates the value in "to" that matches the given value in "from".
    private static android.util.Pair<Long, Long> interpolate(long value, long[] from, long[] to) {
        long offset;
        // With stayInBounds, a value below the first entry still gives index 0.
        int index = Util.binarySearchFloor(from, value, true, true);
        long floorFrom = from[index];
        long floorTo = to[index];
        int next = index + 1;
        // At or past the last reference the last pair itself is returned, not the requested value,
        // so any later time maps to the final point.
        if (next == from.length) {
            return android.util.Pair.create(Long.valueOf(floorFrom), Long.valueOf(floorTo));
        }
        long nextFrom = from[next];
        // Equal neighbours arise when a step totals zero; the offset is zeroed to avoid dividing
        // by zero.
        if (nextFrom == floorFrom) {
            offset = 0;
        } else {
            // Example: from [0, 26], to [1000, 1400], value 13 gives (13 / 26) * 400 = 200, so the
            // result is 1200.
            offset = (long) ((((double) value - floorFrom) / (nextFrom - floorFrom)) * (to[next] - floorTo));
        }
        return android.util.Pair.create(Long.valueOf(value), Long.valueOf(floorTo + offset));
    }
}
