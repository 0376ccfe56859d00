package shared;

import androidx.media3.common.text.Cue;
import androidx.media3.extractor.text.Subtitle;

import java.util.List;

/**
 * Acts as one fixed page: every time gets the same cues, the count is always 1, and
 * getNextEventTimeIndex never finds a next event.
 */
final class StaticItemSource implements Subtitle {
    private final List<Cue> values;

    public StaticItemSource(List<Cue> list) {
        this.values = list;
    }

    @Override
    public List<Cue> getCues(long id) {
        return this.values;
    }

    @Override
    public long getEventTime(int i) {
        return 0;
    }

    @Override
    public int getNextEventTimeIndex(long id) {
        return -1;
    }

    @Override
    public int getEventTimeCount() {
        return 1;
    }
}
