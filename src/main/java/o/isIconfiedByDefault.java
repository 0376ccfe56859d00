package o;

import java.io.IOException;

final class isIconfiedByDefault extends ScrollingTabContainerView$VisibilityAnimListener {

    static final class Searcher implements ScrollingTabContainerView$VisibilityAnimListener.toString {

        private final updateCloseButton owner;
        private final int trackId;
        private final isLandscapeMode.values state;

        private Searcher(updateCloseButton owner, int trackId) {
            this.owner = owner;
            this.trackId = trackId;
            this.state = new isLandscapeMode.values();
        }

        Searcher(updateCloseButton owner, int trackId, byte unused) {
            this(owner, trackId);
        }

        @Override // o.ScrollingTabContainerView$VisibilityAnimListener.toString
        public ScrollingTabContainerView$VisibilityAnimListener.valueOf Instrument(getChildBoundsWithinSearchView input, long target) throws IOException {
            long inputOffsetAtChunkStart = input.Instrument();
            long firstEnd = findEnd(input);
            long firstPosition = input.values();
            input.Instrument(Math.max(6, this.owner.ag$a));
            long secondEnd = findEnd(input);
            long secondPosition = input.values();
            if (firstEnd <= target && secondEnd > target) {
                return ScrollingTabContainerView$VisibilityAnimListener.valueOf.$values(firstPosition);
            }
            if (secondEnd <= target) {
                return ScrollingTabContainerView$VisibilityAnimListener.valueOf.values(secondEnd, secondPosition);
            }
            return ScrollingTabContainerView$VisibilityAnimListener.valueOf.InstrumentAction(firstEnd, inputOffsetAtChunkStart);
        }

        @Override // o.ScrollingTabContainerView$VisibilityAnimListener.toString
        public void $values() {
        }

        // Advances byte by byte until a match is found or the last six bytes are reached.
        private long findEnd(getChildBoundsWithinSearchView input) throws IOException {
            while (input.values() < input.$values() - 6 && !isLandscapeMode.values(input, this.owner, this.trackId, this.state)) {
                input.Instrument(1);
            }
            if (input.values() >= input.$values() - 6) {
                input.Instrument((int) (input.$values() - input.values()));
                return this.owner.HaptikSDK$d;
            }
            return this.state.valueOf;
        }
    }

    public isIconfiedByDefault(final updateCloseButton flacExtractor, final int trackId, long durationUs, long dataEndPosition) {
        super(value -> flacExtractor.Instrument(value), new Searcher(flacExtractor, trackId, (byte) 0), flacExtractor.$values(), 0L, flacExtractor.HaptikSDK$d, durationUs, dataEndPosition, flacExtractor.valueOf(), Math.max(6, flacExtractor.ag$a));
    }
}
