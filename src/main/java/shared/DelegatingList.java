/*
 * Presents another List through the BaseList contract: it reports the delegate's size and passes
 * each requested index through ListIndexes.resolveIndex before reading from the delegate.
 */
package shared;

import java.util.List;

class DelegatingList<T> extends BaseList<T> {
    private final List<T> delegate;

    public DelegatingList(List<? extends T> delegate) {
        super();
        this.delegate = (List<T>) delegate;
    }

    @Override
    public int getSize() {
        return this.delegate.size();
    }

    @Override
    public T get(int index) {
        return delegate.get(ListIndexes.resolveIndex(this, index));
    }
}
