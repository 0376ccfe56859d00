package o;

import java.util.List;

/**
 * Timed cues: the cues shown at a time, and the times at which they change.
 */
interface CueTimeline {
    List<androidx.media3.common.text.Cue> getCues(long timeUs);

    int getNextEventTimeIndex(long timeUs);

    long getEventTime(int index);

    int getEventTimeCount();
}
