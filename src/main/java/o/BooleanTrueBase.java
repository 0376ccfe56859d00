/*
 * setOnScroll subclass that passes its Function1 callback to the parent and answers true from all
 * four overridden boolean hooks. The hooks are final, so subclasses cannot change those answers.
 */
package o;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class BooleanTrueBase<E> extends setOnScroll<E> {
    @Override // o.setOnScroll
    protected final boolean InstrumentAction() {
        return true;
    }

    @Override // o.setOnScroll
    protected final boolean getInitSettings() {
        return true;
    }

    @Override // o.setOnScroll
    protected final boolean isLogoutPending() {
        return true;
    }

    @Override // o.setOnScroll
    protected final boolean values() {
        return true;
    }

    public BooleanTrueBase(Function1<? super E, Unit> callback) {
        super(callback);
    }
}
