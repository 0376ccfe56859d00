package o;

/**
 * Listener that ignores every value; the constructor arguments are not kept.
 */
public final class NoOpConsumer implements ObservableField.Listener {

    public NoOpConsumer(ShapeOption.Model vm, int actuallySelected) {
    }

    @Override
    public final void onValue(Object ignored) {
    }
}
