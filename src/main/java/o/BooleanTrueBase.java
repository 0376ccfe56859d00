package o;

import kotlin.Unit;

/**
 * Answers true to all four setOnScroll checks. They are final, so subclasses cannot change these
 * answers.
 */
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

    public BooleanTrueBase(updateHoveredVirtualView<? super E, Unit> callback) {
        super(callback);
    }
}
