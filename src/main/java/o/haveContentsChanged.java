package o;

import kotlinx.coroutines.flow.internal.ChildCancelledException;
import kotlin.coroutines.Continuation;

final class haveContentsChanged<T> extends setOnLongClickListener<T> {
    public haveContentsChanged(findColumns columns, Continuation<? super T> observer) {
        super(columns, observer);
    }

    @Override
    public boolean childCancelled(Throwable cause) {
        // A child cancelled with ChildCancelledException is treated as handled and does not cancel
        // this one; any other cause does.
        if (cause instanceof ChildCancelledException) {
            return true;
        }
        return cancelWithCause((Object) cause);
    }
}
