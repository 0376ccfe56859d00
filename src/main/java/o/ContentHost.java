package o;

/** Where content is shown; {@code NoOpConsumer} is made with its params and calls no member of them. */
public interface ContentHost {
    interface Params {
    }
}
