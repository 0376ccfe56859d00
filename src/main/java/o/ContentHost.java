package o;

/** Where content is shown; {@code NoOpConsumer} is made with its params and calls no member of them. */
public interface ContentHost {
    interface Params {
    }

    /** Named as a type only: {@code ContentListener} is made with one and keeps nothing of it. */
    interface Callback {
    }
}
