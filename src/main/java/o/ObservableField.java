package o;

/**
 * A value that can be watched; its {@link Listener} is told each new value ({@code o/ShapeBinder}).
 */
public interface ObservableField {
    interface Listener {
        void onValue(Object value);
    }
}
