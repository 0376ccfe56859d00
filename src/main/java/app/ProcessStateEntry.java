package app;

import com.google.firebase.perf.v1.ApplicationProcessState;

/**
 * Pairs a {@link ColorValue.ColorSource} with the application process state it belongs to.
 */
final class ProcessStateEntry {

    protected final ColorValue.ColorSource source;
    protected final ApplicationProcessState processState;

    /**
     * Both values are stored as given, with no null check.
     */
    public ProcessStateEntry(ColorValue.ColorSource source, ApplicationProcessState processState) {
        this.source = source;
        this.processState = processState;
    }
}
