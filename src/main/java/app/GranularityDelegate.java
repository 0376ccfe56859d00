/*
 * Abstract IndexedSource wrapper that forwards every query unchanged to the wrapped source. That
 * covers counts, entry and segment lookups, index navigation and segment uids. Subclasses can
 * override single calls to change their results while inheriting the rest.
 */
package app;

public abstract class GranularityDelegate extends IndexedSource {
    /**
     * Public, so callers can also reach the wrapped source directly.
     */
    public final IndexedSource delegate;

    public GranularityDelegate(IndexedSource delegate) {
        this.delegate = delegate;
    }

    @Override // app.IndexedSource
    public int getEntryCount() {
        return this.delegate.getEntryCount();
    }

    /**
     * Arguments pass through untouched; the meaning of i, i2 and z comes from the delegate.
     */
    @Override // app.IndexedSource
    public int getNextEntryIndex(int i, int i2, boolean z) {
        return this.delegate.getNextEntryIndex(i, i2, z);
    }

    @Override // app.IndexedSource
    public int getPreviousEntryIndex(int i, int i2, boolean z) {
        return this.delegate.getPreviousEntryIndex(i, i2, z);
    }

    @Override // app.IndexedSource
    public int getLastEntryIndex(boolean z) {
        return this.delegate.getLastEntryIndex(z);
    }

    @Override // app.IndexedSource
    public int getFirstEntryIndex(boolean z) {
        return this.delegate.getFirstEntryIndex(z);
    }

    @Override // app.IndexedSource
    public IndexedSource.Entry getEntry(int i, IndexedSource.Entry entry, long j) {
        // The caller's entry object and j are forwarded, and whatever the delegate returns is
        // returned as is.
        return this.delegate.getEntry(i, entry, j);
    }

    @Override // app.IndexedSource
    public int getSegmentCount() {
        return this.delegate.getSegmentCount();
    }

    @Override // app.IndexedSource
    public IndexedSource.Segment getSegment(int i, IndexedSource.Segment segment, boolean z) {
        // The segment object and flag are forwarded in the same way as getEntry forwards its
        // arguments.
        return this.delegate.getSegment(i, segment, z);
    }

    @Override // app.IndexedSource
    public int getIndexOfSegment(Object obj) {
        return this.delegate.getIndexOfSegment(obj);
    }

    @Override // app.IndexedSource
    public Object getSegmentUid(int i) {
        return this.delegate.getSegmentUid(i);
    }
}
