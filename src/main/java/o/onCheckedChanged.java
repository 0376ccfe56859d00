package o;

/** The listener that o.ChronometerBindingAdapter calls once each, in order, when it is made. */
public interface onCheckedChanged {
    void valueOf();

    void InstrumentAction();

    void Instrument();

    void prepare();

    void complete();
}
