/*
 * Abstract coroutine dispatcher that also implements Delay and hands timeout scheduling to the
 * interface's default implementation. Subclasses must chain to the public byte constructor,
 * because the no-argument constructor is private.
 */
package o;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Delay;
import kotlinx.coroutines.DisposableHandle;

public abstract class ContainingBinding extends CoroutineDispatcher implements Delay {

    private ContainingBinding() {}

    @Override
    public DisposableHandle invokeOnTimeout(long millis, Runnable callback,
                                   CoroutineContext executionContext) {
        return Delay.DefaultImpls.invokeOnTimeout(this, millis, callback, executionContext);
    }

    // The marker argument only distinguishes this constructor from the private one.
    public ContainingBinding(byte marker) {
        this();
    }

}
