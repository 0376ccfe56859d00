/*
 * Output contract with three operations: reset, setting a seek map, and getting a track output for
 * two int arguments. EMPTY is a placeholder whose every method throws
 * UnsupportedOperationException, so it must not actually be called.
 */
package o;

public interface LegacyExtractorOutput {
    void reset();

    void setVisibility(ExtractorSeekMap visibility);

    ExtractorTrackOutput getSubmitArea(int first, int second);

    LegacyExtractorOutput EMPTY = new LegacyExtractorOutput() {
        @Override
        public void reset() {
            throw new UnsupportedOperationException();
        }

        @Override
        public void setVisibility(ExtractorSeekMap visibility) {
            throw new UnsupportedOperationException();
        }

        @Override
        public ExtractorTrackOutput getSubmitArea(int first, int second) {
            throw new UnsupportedOperationException();
        }
    };
}
