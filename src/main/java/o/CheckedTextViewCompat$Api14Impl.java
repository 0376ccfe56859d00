package o;

/**
 * Three boolean checks against the same interpolateValue argument.
 */
public interface CheckedTextViewCompat$Api14Impl {
    boolean InstrumentAction(interpolateValue interpolatevalue);

    boolean valueOf(interpolateValue interpolatevalue);

    boolean Instrument(interpolateValue interpolatevalue);

}
