/*
 * Wraps a getPreferredHeight extractor together with its forceUniformWidth and
 * setSupportImageTintList, so callers use it through obtainStyledAttributes. Output, seek and read
 * calls are passed to the extractor: valueOf calls Instrument(0L, 0L), and values(input) reads
 * once with a shared position holder and reports whether the result was 0. $values and values()
 * classify the extractor by its concrete type. InstrumentAction builds a new wrapper around a
 * freshly created extractor of the same type.
 */
package o;

import java.io.IOException;

public final class ExtractorWrapper
implements obtainStyledAttributes {
    /**
     * One holder is created in the static block and shared by all instances; every read call
     * passes it in.
     */
    private static final updateSubmitButton positionHolder;
    final getPreferredHeight extractor;
    private final forceUniformWidth dataSpec;
    private final setSupportImageTintList trackOutputProvider;

    public ExtractorWrapper(getPreferredHeight extractor, forceUniformWidth dataSpec, setSupportImageTintList trackOutputProvider) {
        this.extractor = extractor;
        this.dataSpec = dataSpec;
        this.trackOutputProvider = trackOutputProvider;
    }

    @Override
    public void Instrument(LegacyExtractorOutput output) {
        this.extractor.values(output);
    }

    @Override
    public boolean $values() {
        getPreferredHeight extractor = this.extractor;
        // This is true only for the four listed extractor types.
        boolean packed = extractor instanceof showSoftInputIfNecessary || extractor instanceof enoughToFilter || extractor instanceof setImeVisibility || extractor instanceof updateFocusedState;
        return packed;
    }

    @Override
    public boolean values() {
        getPreferredHeight extractor = this.extractor;
        // This is true only for setViewDrawable and SearchView$3 extractors.
        boolean reusable = extractor instanceof setViewDrawable || extractor instanceof SearchView$3;
        return reusable;
    }

    @Override
    public void valueOf() {
        this.extractor.Instrument(0L, 0L);
    }

    @Override
    public boolean values(LegacyExtractorInput input) throws IOException {
        // This returns true only when the extractor returns 0; any other result gives false.
        return this.extractor.InstrumentAction(input, positionHolder) == 0;
    }

    @Override
    public obtainStyledAttributes InstrumentAction() {
        getPreferredHeight recreated;
        // Receives the negation of values(), so recreation is checked against the two types that
        // values() accepts.
        MediaAssertions.values(!this.values());
        getPreferredHeight extractor = this.extractor;
        if (extractor instanceof getNonResourceString) {
            // Only this type is rebuilt with arguments, namely the data spec's onXdkEvent and the
            // track output provider.
            recreated = new getNonResourceString(this.dataSpec.onXdkEvent, this.trackOutputProvider);
        } else if (extractor instanceof showSoftInputIfNecessary) {
            recreated = new showSoftInputIfNecessary();
        } else if (extractor instanceof enoughToFilter) {
            recreated = new enoughToFilter();
        } else if (extractor instanceof setImeVisibility) {
            recreated = new setImeVisibility();
        } else if (extractor instanceof updateFocusedState) {
            recreated = new updateFocusedState();
        } else {
            // Any other type, including setViewDrawable and SearchView$3, throws with the class's
            // simple name.
            StringBuilder stringBuilder = new StringBuilder("Unexpected extractor type for recreation: ");
            stringBuilder = stringBuilder.append(this.extractor.getClass().getSimpleName());
            throw new IllegalStateException(stringBuilder.toString());
        }
        // The new wrapper keeps the same data spec and provider.
        return new ExtractorWrapper(recreated, this.dataSpec, this.trackOutputProvider);
    }

    static {
        positionHolder = new updateSubmitButton();
    }
}
