/*
 * Presents one fixed list of cues as a timeline with a single event at time 0: nothing is shown
 * before that time, and the whole list from then on.
 */
package o;

import java.util.Collections;
import java.util.List;

final class ListBasedSource implements CueTimeline {
    private final List<androidx.media3.common.text.Cue> items;

    public ListBasedSource(List<androidx.media3.common.text.Cue> list) {
        this.items = list;
    }

    @Override
    public List<androidx.media3.common.text.Cue> getCues(long j) {
        if (j >= 0) {
            return this.items;
        }
        return Collections.emptyList();
    }

    @Override
    public int getNextEventTimeIndex(long j) {
        // Before time 0 the next event is index 0; from time 0 onward -1 is returned, because no
        // event follows the only one.
        return j < 0 ? 0 : -1;
    }

    @Override
    public long getEventTime(int i) {
        common.Preconditions.checkArgument(i == 0);
        return 0L;
    }

    @Override
    public int getEventTimeCount() {
        return 1;
    }
}
