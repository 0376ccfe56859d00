package app;

/**
 * A source of entries split into segments, read by index (app/GranularityDelegate forwards each
 * member to another one). Entry and Segment are the holders the getters fill.
 */
public abstract class IndexedSource {
    public abstract int getEntryCount();

    public abstract int getNextEntryIndex(int index, int repeatMode, boolean shuffled);

    public abstract int getPreviousEntryIndex(int index, int repeatMode, boolean shuffled);

    public abstract int getLastEntryIndex(boolean shuffled);

    public abstract int getFirstEntryIndex(boolean shuffled);

    public abstract Entry getEntry(int index, Entry entry, long defaultPositionProjectionUs);

    public abstract int getSegmentCount();

    public abstract Segment getSegment(int index, Segment segment, boolean setIds);

    public abstract int getIndexOfSegment(Object uid);

    public abstract Object getSegmentUid(int index);

    public static final class Entry {
    }

    public static final class Segment {
    }
}
