package app;

/**
 * A loader of media that loads ahead of the playback position (media3's SequenceableLoader under the
 * names the copies call): where it has buffered to and where it loads next (Long.MIN_VALUE when it
 * has nothing), whether it is loading, advancing it to a position and telling it where playback is.
 * app/CompositeLoader combines several.
 */
public interface StreamLoader {
    long bufferedPosition();

    long nextLoadPosition();

    void updatePosition(long timeUs);

    boolean advance(long positionUs);

    boolean isLoading();
}
