/*
 * Presents an array of child StreamLoaders as a single loader. Both position queries return the
 * minimum over the children, skipping any child that answers Long.MIN_VALUE, which the code treats
 * as "no position". updatePosition is passed to every child, and isLoading is true if any child is
 * loading. advance works in rounds, each time advancing the children that are furthest behind or
 * already due, until a round makes no progress.
 */
package app;

public class CompositeLoader implements StreamLoader {
    protected final StreamLoader[] modals;

    public CompositeLoader(StreamLoader[] modals) {
        this.modals = modals;
    }

    @Override
    public final long bufferedPosition() {
        StreamLoader[] loaders = this.modals;
        // Long.MAX_VALUE seeds the minimum; if it survives the loop, because the array is empty or
        // every child answered Long.MIN_VALUE, the method returns Long.MIN_VALUE instead. For
        // example, children at 500, MIN_VALUE and 300 give 300.
        long nextEventTimeUs = Long.MAX_VALUE;
        int length = loaders.length;
        int i = 0;
        while (i < length) {
            long childNextEventTimeUs = loaders[i].bufferedPosition();
            if (childNextEventTimeUs != Long.MIN_VALUE) {
                nextEventTimeUs = Math.min(nextEventTimeUs, childNextEventTimeUs);
            }
            i++;
        }
        if (nextEventTimeUs == Long.MAX_VALUE) {
            return Long.MIN_VALUE;
        }
        return nextEventTimeUs;
    }

    @Override
    public final long nextLoadPosition() {
        StreamLoader[] loaders = this.modals;
        long nextEventTimeUs = Long.MAX_VALUE;
        int length = loaders.length;
        int i = 0;
        while (i < length) {
            long childNextEventTimeUs = loaders[i].nextLoadPosition();
            if (childNextEventTimeUs != Long.MIN_VALUE) {
                nextEventTimeUs = Math.min(nextEventTimeUs, childNextEventTimeUs);
            }
            i++;
        }
        if (nextEventTimeUs == Long.MAX_VALUE) {
            return Long.MIN_VALUE;
        }
        return nextEventTimeUs;
    }

    @Override
    public final void updatePosition(long timeUs) {
        for (StreamLoader loader : this.modals) {
            loader.updatePosition(timeUs);
        }
    }

    // Advances the children at the earliest position, or at or before positionUs, until none makes progress
    @Override
    public boolean advance(long positionUs) {
        boolean advancedAny = false;
        while (true) {
            // The overall position is recomputed at the start of each round, because advancing
            // children moves it.
            long previousStreamEndTimeUs = nextLoadPosition();
            if (previousStreamEndTimeUs == Long.MIN_VALUE) {
                return advancedAny;
            }
            StreamLoader[] loaders = this.modals;
            boolean advancedThisRound = false;
            for (StreamLoader loader : loaders) {
                long streamEndTimeUs = loader.nextLoadPosition();
                // A child takes part if it sits exactly at the overall minimum or is due by
                // positionUs. For example, with children at 100 and 200 and positionUs 150, only
                // the first advances; the loop stops after the first round in which no child
                // reports progress.
                if (streamEndTimeUs == previousStreamEndTimeUs || (streamEndTimeUs != Long.MIN_VALUE && streamEndTimeUs <= positionUs)) {
                    advancedThisRound |= loader.advance(positionUs);
                }
            }
            advancedAny |= advancedThisRound;
            if (!advancedThisRound) {
                return advancedAny;
            }
        }
    }

    @Override
    public boolean isLoading() {
        // Stops at the first child that is loading; an empty array gives false.
        for (StreamLoader loader : this.modals) {
            if (loader.isLoading()) {
                return true;
            }
        }
        return false;
    }
}
