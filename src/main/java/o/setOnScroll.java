package o;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The base of o/BooleanTrueBase: a callback of E with four yes/no answers its subclasses give. */
public abstract class setOnScroll<E> {
    protected final Function1<? super E, Unit> callback;

    public setOnScroll(Function1<? super E, Unit> callback) {
        this.callback = callback;
    }

    protected abstract boolean InstrumentAction();

    protected abstract boolean getInitSettings();

    protected abstract boolean isLogoutPending();

    protected abstract boolean values();
}
