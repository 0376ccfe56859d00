package o;

import androidx.media3.common.text.Cue;
import androidx.media3.decoder.DecoderOutputBuffer;
import androidx.media3.extractor.text.Subtitle;

import java.util.List;

public abstract class OffsetTimeline extends DecoderOutputBuffer implements Subtitle {
    private long endUs;
    private Subtitle source;


    /**
     * j becomes the buffer time and j2 the offset added to every source time.
     */
    public void initialize(long j, Subtitle parent, long j2) {
        timeUs = j;
        source = parent;

        // Long.MAX_VALUE means no explicit offset: the buffer time is used instead.
        endUs = j2 == Long.MAX_VALUE ? timeUs : j2;
    }

    @Override
    public int getEventTimeCount() {
        // source is null after clear, so every query needs initialize to have run since.
        return Checks.checkNotNull(source).getEventTimeCount();
    }

    @Override
    public long getEventTime(int i) {
        // Source times are shifted forward by endUs.
        return Checks.checkNotNull(source).getEventTime(i) + endUs;
    }

    @Override
    public int getNextEventTimeIndex(long j) {
        // Queries are shifted back first: with endUs 1000000, asking for 1500000 asks the source
        // for 500000.
        return Checks.checkNotNull(source).getNextEventTimeIndex(j - endUs);
    }

    @Override
    public List<Cue> getCues(long j) {
        return Checks.checkNotNull(source).getCues(j - endUs);
    }

    @Override
    public void clear() {
        super.clear();
        source = null;
    }
}
