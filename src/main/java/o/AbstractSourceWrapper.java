package o;

/**
 * Base for operators that turn an upstream of T into R.
 */
public abstract class AbstractSourceWrapper<T, R> extends BaseObservable<R> {

    protected final BaseObservable<T> source;

    public AbstractSourceWrapper(BaseObservable<T> source) {
        this.source = common.Preconditions.checkNotNull(source, "source is null");
    }
}
